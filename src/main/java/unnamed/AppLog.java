/*
 * Gathers unrelated helpers behind static and instance members. The static methods filter Android
 * logging by the mutable sLogLevel threshold, build a result string from an error-code lookup, and
 * read, write or recursively delete files; readFile reports its failures through error. The
 * instance methods act as a factory for a fresh LinkedHashSet, a reflective ViewModel creator, and
 * a response mapper that checks an HTTP result and clears stored login rows on success.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.raccoon.dialogwidget.app.bean.BaseResp;
import com.example.raccoon.dialogwidget.app.db.LoginInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashSet;

import org.litepal.LitePal;

public class AppLog implements InstanceConstructor, ModelFactory, ResponseMapper {

  /**
   * Current log level.
   */
  public static int sLogLevel = 7;

  public static boolean sLoggingEnabled;

  public static String sLogTag;

  public AppLog(Object o) {
  }

  public AppLog() {
  }

  public static void verbose(String tag, String message) {
    if (sLogLevel <= Log.VERBOSE) {
      Log.v(tag, message);
    }
  }

  public static void debug(String tag, String message) {
    if (sLogLevel <= Log.DEBUG) {
      Log.d(tag, message);
    }
  }

  public static void info(String tag, String message) {
    if (sLogLevel <= Log.INFO) {
      Log.i(tag, message);
    }
  }

  public static void warn(String tag, String message) {
    if (sLogLevel <= Log.WARN) {
      Log.w(tag, message);
    }
  }

  public static void warn(String tag, String message, Throwable throwable) {
    if (sLogLevel <= Log.WARN) {
      Log.w(tag, message, throwable);
    }
  }

  public static void error(String tag, String message) {
    if (sLogLevel <= Log.ERROR) {
      Log.e(tag, message);
    }
  }

  public static void error(String tag, String message, Throwable throwable) {
    if (sLogLevel <= Log.ERROR) {
      Log.e(tag, message, throwable);
    }
  }

  private static final int ERROR_CODE_CANCELLED = 6001;

  public static String getErrorString() {
    // Maps the fixed code through ErrorCodes to a result number, then reads the status and memo
    // for that number. The result part is left empty.
    int resultNum = ErrorCodes.getErrorCode(ERROR_CODE_CANCELLED);
    int status = ErrorCodes.getResultStatus(resultNum);
    String memo = ErrorCodes.getMemo(resultNum);
    return formatResult(status, memo,"");
  }

  /**
   * Wraps each part in braces. For example, status 1, memo "ok" and an empty result give
   * resultStatus={1};memo={ok};result={}.
   */
  public static String formatResult(int status, String memo, String result) {
    StringBuilder sb = new StringBuilder();
    sb.append("resultStatus={").append(status).append("};");
    sb.append("memo={").append(memo).append("};");
    sb.append("result={").append(result).append("}");
    return sb.toString();
  }

  public static void writeFile(File file, String data) throws IOException {
    // A null, empty or whitespace-only string leaves the file untouched. Otherwise FileWriter
    // replaces any existing content.
    if (data != null && !TextUtils.isEmpty(data) && TextUtils.getTrimmedLength(data) > 0) {
    } else {
      return;
    }
    BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file));

    try {
      bufferedWriter.write(data);
    } finally {
      // Closing in finally releases the writer even when write throws.
      bufferedWriter.close();
    }
  }

  /**
   * Reads the whole file, joining its lines with the system line separator.
   *
   * @return the file content, or null if it could not be read
   */
  public static String readFile(File file) {
    try {
      BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
      StringBuilder content;
      try {
        String lineSeparator = System.getProperty("line.separator");
        content = new StringBuilder();
        String line = bufferedReader.readLine();
        // The separator goes only between lines, so a trailing newline in the file is dropped and
        // an empty file yields an empty string.
        if (line != null) {
          content.append(line);
          while ((line = bufferedReader.readLine()) != null) {
            content.append(lineSeparator);
            content.append(line);
          }
        }
      } finally {
        bufferedReader.close();
      }
      return content.toString();
    } catch (IOException e) {
      error("AppCenter", "Could not read file " + file.getAbsolutePath(), e);
      return null;
    }
  }

  /**
   * Children are deleted depth-first before the file itself, because a non-empty directory cannot
   * be deleted. For a plain file, listFiles returns null, so the loop is skipped. The children's
   * results are ignored; only the result of the top-level delete is returned.
   */
  public static boolean deleteRecursively(File file) {
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        deleteRecursively(child);
      }
    }
    return file.delete();
  }


  @SuppressLint("StaticFieldLeak")
  public static Context sContext;

  public static AppLog sInstance;


  @Override
  public Object construct() {
    // Each call returns a new, empty set that keeps insertion order.
    return new LinkedHashSet<>();
  }

  @Override
  public ViewModel create(Class modelClass) {
    try {
      // The class needs an accessible no-argument constructor. Both reflective failures are
      // wrapped in an unchecked exception that names the class.
      return (ViewModel) modelClass.newInstance();
    } catch (InstantiationException e) {
      throw new RuntimeException("Cannot create an instance of " + modelClass, e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException("Cannot create an instance of " + modelClass, e);
    }
  }

  /**
   * Accepts an HTTP 200 response whose body reports code 0, clearing the stored login info.
   */
  @Override
  public Object apply(Object o) throws Exception {
    // Success needs raw status 200, a non-null body and body code 0. A nonzero code throws with
    // the body's message. Any other status, or a null body, throws RequestException carrying the
    // error body.
    HttpResult result = (HttpResult) o;
    if (result.raw.code == 200) {
      Object body = result.body;
      if (body != null) {
        if (((BaseResp) body).getCode() != 0) {
          throw new RuntimeException(((BaseResp) result.body).getMsg());
        }
        // Login rows are deleted only after the code check passes, so a failed response leaves
        // them in place.
        LitePal.deleteAll(LoginInfo.class);
        return (BaseResp) result.body;
      }
    }
    throw new RequestException(result.errorBody);
  }
}
