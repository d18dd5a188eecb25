/*
 * Collects device identifiers into a report request and sends it to a data report service on a
 * separate thread. It then polls a static result slot until a reply arrives or the wait budget
 * runs out, and copies the reply fields into a ReportResult. Both upload paths read their services
 * from the static sharedContext, which must hold a ServiceHolder before either is called.
 * uploadLog sends an encoded log string to a bug-tracking service and reads a success flag from
 * the JSON reply.
 */
package unnamed;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息收集
 */
public class DeviceReporter  implements  InstanceFactory, ReportListener
{
    public static ServiceContext sharedContext;
    public static ReportListener reportListener;

    public static final String[] stringTable=new String[1];static{stringTable[0]="";}

    // 从字符串表中解码出加密的字符串
    public static String decodeString(long param) {
        String[] src = stringTable;
        // Only the low 32 bits of param are mixed here; the high 32 bits are XORed into the table
        // position below.
        long i = (param) & 0xffffffffL;
        i = (i ^ (i >>> 33)) * 7109453100751455733L;
        i = (i ^ (i >>> 28)) * -3808689974395783757L;
        i = (i >>> 32) & 0xffffffffL;
        i = Scrambler.scramble(i);
        long s2i = Scrambler.scramble(i);
        int position = (int)((param >>> 32) ^ ((i >>> 32) & 0xffff) ^ ((s2i >>> 16) & 0xffff0000L));
        long s2 = TableCipher.next(position,src,s2i);
        // The first cipher step gives the output length in bits 32 to 47 of its result, and each
        // later step gives one character from the same bits.
        char [] tmp = new char[(int) ((s2 >>> 32) & 0xffff)];
        for(int ind = 0; ind < tmp.length;++ ind){
           s2 = TableCipher.next(position + ind + 1, src, s2);
            tmp[ind] = (char) ((s2 >>> 32) & 0xffff);
        }
        return new String(tmp);
    }


    public DeviceReporter(int type, float prob, float timeout)
    {

    }

    @Override
    public Object newCache() {
        // Each new cache instance is a concurrent map.
        return new ConcurrentHashMap();
    }


    public boolean uploadLog(String param)throws  JSONException
    {
        ServiceHolder serviceImpl = (ServiceHolder) sharedContext;
        // Throws NullPointerException when no context has been set, even before param is checked.
        Objects.requireNonNull(serviceImpl);
        BugTrackMessageService service = serviceImpl.bugTrackService;
        //参数为空或服务不可用时直接返回
        if(StringUtils.isEmpty(param) || service == null)
            return false;

        String pack = null;

        try{ //忽略调用过程中的任何异常
           // Any failure leaves pack null, so the method returns false.
           pack = service.logCollect(StringUtils.encode(param));
        }catch(Throwable params){}

        //将返回的JSON串解析并获取是否成功发送
        boolean b = (StringUtils.isEmpty(pack)) ? false : ((boolean)(new JSONObject(pack)).get("success")) ;

        return b;
    }

    public ReportResult reportData(ReportParams params) throws InterruptedException {

        //拼装请求
        DataReportRequest request = new DataReportRequest();
        request.os = params.os;
        request.rpcVersion = params.rpcVersion;
        // bizType is fixed as "1" for every report.
        request.bizType = "1";
        request.bizData = new HashMap<>();
        request.bizData.put("apdid", params.apdid);
        request.bizData.put("apdidToken", params.apdidToken);
        request.bizData.put("umidToken", params.umidToken);
        request.bizData.put("dynamicKey", params.dynamicKey);
        request.deviceData = params.deviceData;

        //并发处理请求结果
        ServiceHolder serviceImpl = (ServiceHolder) sharedContext;
        Objects.requireNonNull(serviceImpl);
        DataReportService reportService = serviceImpl.dataReportService;

        if(reportService!=null){
            // 发送请求至设备报告服务
            ServiceHolder.reportResult = null;
            new Thread(new ReportTask(serviceImpl,
                    request)).start();
            // 轮询等待结果，最长约300秒
            long interval = 50;
            // At 50 ms per step, a 300000 ms budget allows about 6000 polls before giving up.
            long time = 300000;
            while (ServiceHolder.reportResult == null) {
                if (time < 0)
                    break;

                Thread.sleep(interval);
                time -= interval;
            }
        }
        DataReportResult dataReportResult = ServiceHolder.reportResult;

        ReportResult result = new ReportResult();
        if (dataReportResult == null) {
            // Returns null when the shared slot is still empty after waiting.
            return null;
        }
        result.success = dataReportResult.success;
        result.resultCode = dataReportResult.resultCode;
        Map<String, String> resultData = dataReportResult.resultData;
        if (resultData != null) {
            result.apdid = resultData.get("apdid");
            result.apdidToken = resultData.get("apdidToken");
            result.dynamicKey = resultData.get("dynamicKey");
            result.timeInterval = resultData.get("timeInterval");
            result.webrtcUrl = resultData.get("webrtcUrl");

            result.drmStatus = "";
            // drmSwitch is read by position: "101" gives drmFirst "1" and drmThird "1", while a
            // two-character value sets only drmFirst.
            String drmSwitch = resultData.get("drmSwitch");
            if (StringUtils.hasText(drmSwitch)) {
                if (drmSwitch.length() > 0) {
                    result.drmFirst = "" + drmSwitch.charAt(0);
                }
                if (drmSwitch.length() >= 3) {
                    result.drmThird = "" + drmSwitch.charAt(2);
                }
            }
            // apseDegrade stays unset unless the reply contains the key.
            if (resultData.containsKey("apse_degrade"))
                result.apseDegrade = resultData.get("apse_degrade");
        }
        return result;

    }

    public DeviceReporter(ReportSource param)
    {

    }

    public DeviceReporter()
    {

    }


}
