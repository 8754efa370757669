/*
 * Reads a device identifier from a separate device-id system service through raw Binder
 * transactions. The first call on an instance wraps the context and a DeviceIdConnection in an
 * UnlockAdCallback(7), binds the service and records whether binding succeeded. Then, if bound,
 * each call sends transaction 3 and treats a non-zero int reply as support. It then sends
 * transaction 1 and returns its string. A null service.deviceInterface, a RemoteException or no
 * support gives null.
 */
package app.deviceid;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.util.DeviceIdProvider;
import app.binding.DeviceIdConnection;
import app.callback.UnlockAdCallback;
import app.ipc.DeviceIdInterface;
import app.ipc.DeviceIdProxy;

public final class ZuiDeviceIdProvider implements DeviceIdProvider {
    public UnlockAdCallback deviceService;
    /**
     * Binding is attempted once per instance; if it failed, bound stays false and every later call
     * returns null without retrying.
     */
    public boolean initialized;
    public boolean bound;

    @Override
    public final String getDeviceId(Context context) {
        UnlockAdCallback service;
        if (context == null) {
            return null;
        }
        if (!initialized) {
            service = new UnlockAdCallback(7);
            deviceService = service;
            service.context = context;
            service.connection = new DeviceIdConnection(service);
            Intent intent = new Intent();
            intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
            // Flag 1 is Context.BIND_AUTO_CREATE. Binding completes asynchronously, so the query
            // right after it can still see a null deviceInterface and return null.
            bound = ((Context) service.context).bindService(intent, (DeviceIdConnection) service.connection, 1);
            initialized = true;
        }
        if (bound) {
            service = deviceService;
            // Ask the service whether device ids are supported
            boolean supported;
            try {
                DeviceIdInterface stub = (DeviceIdInterface) service.deviceInterface;
                if (stub == null) {
                    supported = false;
                } else {
                    DeviceIdProxy proxy = (DeviceIdProxy) stub;

                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                        proxy.remote.transact(3, data, reply, 0);
                        // readException rethrows any exception the service wrote into the reply
                        // before readInt is trusted.
                        reply.readException();
                        supported = reply.readInt() != 0;
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
            } catch (RemoteException e) {
                // A dead or failing service counts as unsupported, so the method falls through to
                // return null.
                supported = false;
            }
            if (supported) {
                service = deviceService;
                if (((Context) service.context) == null) {
                    throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
                }
                String id;
                try {
                    DeviceIdInterface stub = (DeviceIdInterface) service.deviceInterface;
                    if (stub == null) {
                        id = null;
                    } else {
                        DeviceIdProxy proxy = (DeviceIdProxy) stub;

                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                            proxy.remote.transact(1, data, reply, 0);
                            reply.readException();
                            id = reply.readString();
                        } finally {
                            reply.recycle();
                            data.recycle();
                        }
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    id = null;
                }
                return id;
            }
        }
        return null;
    }
}
