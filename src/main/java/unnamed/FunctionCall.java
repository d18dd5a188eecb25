/*
 * Parses the semicolon-separated name field of a JSON object into FunctionCall records, and
 * applies tid calls to stored settings. parseCalls keeps only calls that start with a known
 * CallKind prefix, stores that kind's code as the priority, and splits any quoted arguments
 * between the parentheses.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FunctionCall {
    public int priority;//优先级
    public String[] args;//参数
    /**
     * 应用tid参数设置
     */
    public static void applyTidSetting(FunctionCall call){
        // Only exact three-part calls apply: target, key and value. A call with no argument list,
        // or any other count, does nothing.
        if(call.args==null||call.args.length!=3){
            return;
        }
        String target = call.args[0];
        String key=call.args[1];
        String value=call.args[2];
        if(TextUtils.equals("tid",target)){
            SettingsStore settings = SettingsStore.from(AppGlobals.getInstance().appContext);
            if(!TextUtils.isEmpty(key)&&!TextUtils.isEmpty(value)){
                settings.put(key,value);
            }
        }
    }
    public static List<FunctionCall> parseCalls(JSONObject o){
        List<FunctionCall> callsRequests = new ArrayList<>();
        if(o==null){
            return  callsRequests;
        }
        //函数参数信息
        String funcCallInfo = o.optString("name", "");
        String []calls =null;
        if(!TextUtils.isEmpty(funcCallInfo)){
            calls = funcCallInfo.split(";");
        }
        if(calls==null){
            return callsRequests;
        }
        for(int i=0;i<calls.length;i++){
            String call = calls[i];
            int priority = 1;
            if (!TextUtils.isEmpty(call)) {
                // The first matching code in getCodes() order wins.
                for (int p : CallKind.getCodes()) {
                    if (call.startsWith(CallKind.getPrefix(p))) {
                        priority = p;
                        break;
                    }
                }
            }
            //没有匹配前缀的调用跳过
            if (priority == 1) {
                continue;
            }
            FunctionCall  result = new FunctionCall(calls[i], priority);
            String funcCall = calls[i];
            ArrayList<String> args = new ArrayList<>();
            int paramsFrom = funcCall.indexOf('(');
            int paramsEnd = funcCall.lastIndexOf(')');
            String[] argsArray = null;
            // If there is no '(' or no later ')', args stays null, and applyTidSetting then does
            // nothing.
            if (paramsFrom != -1 && paramsEnd != -1 && paramsEnd > paramsFrom) {
                String paramsString = funcCall.substring(paramsFrom + 1, paramsEnd);
                // For set('tid','k','v') the inner text 'tid','k','v' splits into 'tid, k and v'.
                // Stripping the quotes gives tid, k, v. The -1 limit keeps trailing empty parts.
                String[] parts = paramsString.split("' *, *'", -1);
                for (String part : parts) {
                    String param = part.trim();
                    param = param.replaceAll("'", "");
                    param = param.replaceAll("\"", "");
                    args.add(param);
                }
                argsArray = args.toArray(new String[args.size()]);
            }
            result.args = argsArray;
            callsRequests.add(result);
        }
        return callsRequests;
    }

    public FunctionCall(String funcCallInfo, int priority) {
        this.priority = priority;
    }
}
