/*
 * Finds a browser package that offers a Custom Tabs service, and opens sessions on a service
 * binder. findSupportingPackage is static and needs only a Context. newSession uses the binder and
 * component passed to the constructor: it wraps the caller's Session in a SessionCallback,
 * registers the wrapper, and returns a holder carrying the binder, the wrapper and the component.
 */
package app.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class CustomTabsConnection {
    public final ServiceBinder service;
    public final ComponentName componentName;

    public CustomTabsConnection(ServiceBinder service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    public static String findSupportingPackage(Context context) {
        // Get default VIEW intent handler.
        final PackageManager pm = context.getPackageManager();
        List<String> packages = new ArrayList<>();

        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0);
        if (defaultViewHandlerInfo != null) {
            String defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName;
            packages = new ArrayList<>(packages.size() + 1);
            packages.add(defaultViewHandlerPackageName);
        }

        // Return the first candidate that offers a Custom Tabs service.
        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
        for (String s : packages) {
            serviceIntent.setPackage(s);
            // Only the default handler can ever be a candidate, so the result is that package when
            // it also resolves the Custom Tabs service action, and null otherwise.
            if (pm.resolveService(serviceIntent, 0) != null) return s;
        }

        return null;
    }

    public final EglSurfaceHolder newSession(Session callback) {
        SessionCallback wrapper = new SessionCallback(callback);

        ServiceBinder service = this.service;

        try {
            // Registration requires the binder to be a ServiceStub. A false result and a
            // RemoteException both return null, so callers must treat null as "no session".
            if (!((ServiceStub) service).registerSession(wrapper)) return null;
        } catch (RemoteException e) {
            return null;
        }

        return new EglSurfaceHolder(service, wrapper, componentName);
    }
}
