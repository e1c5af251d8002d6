/*
 * Its a() passes the package name as key and value to com.flurry.android.a.a, then passes
 * "app_launch" with a map of that name.
 */
package com.mivorio.dev691939.app719434;

import java.util.HashMap;
import java.util.Map;

final class SessionListener implements com.flurry.android.b {
    @Override
    public final void a() {
        com.flurry.android.a.a("package_name", "com.mivorio.dev691939.app719434");

        Map<String, String> params = new HashMap<String, String>();
        params.put("package_name", "com.mivorio.dev691939.app719434");
        com.flurry.android.a.a("app_launch", params);
    }
}
