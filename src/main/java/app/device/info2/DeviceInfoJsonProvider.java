/*
 * Builds a JSON object of device values stored under keys taken from j1_2, including a count of
 * files in a directory whose path comes from pblk, and returns it as a trimmed string. Any failure
 * is swallowed, so whatever entries were put before it are kept and the rest are left out.
 */
package app.device.info2;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

import ms.bz.bd.c.Pgl.j1_2;
import ms.bz.bd.c.Pgl.pblb;
import ms.bz.bd.c.Pgl.pblk;

import org.json.JSONObject;

/**
 * Provides device info as a JSON encoded string.
 */
public final class DeviceInfoJsonProvider extends pblb.pgla {
    @Override
    public final Object b(Object input, String key) {
        String firstKey = j1_2.a;
        JSONObject jsonObject = new JSONObject();
        try {
            HashMap values = j1_2.a();
            String countKey = j1_2.i;
            // Stays -1 when the directory can't be listed, for example when listFiles returns null
            // and reading length throws.
            int fileCount = -1;
            try {
                fileCount = new File((String) pblk.a(16777217, 0, 0L, "",
                        new byte[]{})).listFiles(j1_2.j).length;
            } catch (Throwable e) {
                // ignore
            }
            jsonObject.put(countKey, fileCount);
            jsonObject.put(j1_2.d, j1_2.c(j1_2.a, values));
            jsonObject.put(j1_2.e, j1_2.c(j1_2.b, values));
            jsonObject.put(j1_2.g, j1_2.b((String) pblk.a(16777217, 0, 0L, "",
                    new byte[]{})));
            jsonObject.put(j1_2.h, j1_2.b((String) pblk.a(16777217, 0, 0L, "",
                    new byte[]{})));
            jsonObject.put(j1_2.f, j1_2.c(j1_2.c, values));
        } catch (Throwable e) {
            // ignore
        }

        String jsonString = jsonObject.toString();
        // When the serialised text is empty, a string from pblk is returned in its place;
        // otherwise the JSON text is trimmed.
        if (TextUtils.isEmpty(jsonString)) {
            return (String) pblk.a(16777217, 0, 0L, "", new byte[]{});
        }

        return jsonString.trim();
    }
}
