/*
 * Posts a JSON object to a fixed HTTP endpoint and returns the response body as a string.
 * openPostConnection opens and configures the connection, writes the body and hands the connection
 * back. postJsonForBody reads the reply only for status 200. Errors are printed and swallowed, so
 * callers see null instead of an exception.
 */
package app.ad;

import android.util.Log;

import com.tencent.bugly.proguard.e1_2;
import app.sla.ServiceUtils;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public abstract class PermissionDialogHelper {
    public static final ServiceUtils taskExecutor = new ServiceUtils(2, false);
    public static final e1_2 retryPolicy = new e1_2(1);
    public static final ToastUtil responseCache = new ToastUtil();

    public static HttpURLConnection openPostConnection(JSONObject jsonObject) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL("https://ai.login.umeng.com/api/demo/info").openConnection();
            connection.setRequestMethod("POST");
            // The connect and read timeouts are both 15000 ms, which is 15 seconds.
            connection.setConnectTimeout(15000);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.connect();
            String content = jsonObject.toString();
            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(content.getBytes());
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            // After a failure, the connection is still returned if it was created, or null if
            // opening it failed. The caller's later getResponseCode call then decides the outcome.
            e.printStackTrace();
        }
        return connection;
    }

    public static String postJsonForBody(JSONObject jsonObject) {
        String result = null;
        try {
            HttpURLConnection connection = openPostConnection(jsonObject);
            // A null connection, any status other than 200, or an exception all yield null.
            if (connection != null && connection.getResponseCode() == 200) {
                InputStreamReader reader = new InputStreamReader(connection.getInputStream());
                StringBuffer buffer = new StringBuffer();
                while (true) {
                    // Reads one char at a time using the reader's default charset until -1 marks
                    // the end of the stream.
                    int data = reader.read();
                    if (data == -1) break;
                    buffer.append((char) data);
                }
                result = buffer.toString();
                Log.i("morgan", result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
