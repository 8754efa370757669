/*
 * Hands a binder from the service-connection callback to a waiting thread through a blocking
 * queue. onServiceConnected puts each delivered IBinder into binders. takeBinder, called once
 * after binding, waits up to five seconds for one and returns null on timeout.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class BlockingServiceConnection implements ServiceConnection {
    public final LinkedBlockingQueue binders;
    public final int kind;
    /**
     * Set by the first takeBinder call, so a second call on the same instance throws
     * IllegalStateException and each instance yields at most one binder through takeBinder.
     */
    public boolean bound;

    private void onComponentBound(ComponentName componentName) {
    }

    private void onComponentUnbound(ComponentName componentName) {
    }

    public BlockingServiceConnection(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                bound = false;
                binders = new LinkedBlockingQueue();
                break;
            default:
                bound = false;
                binders = new LinkedBlockingQueue();
                break;
        }
    }

    /**
     * Blocks the caller, so calling it on the main thread, where Android delivers
     * onServiceConnected, would wait the full five seconds and return null.
     */
    public final IBinder takeBinder() throws InterruptedException {
        switch (kind) {
            case 0:
                if (!bound) {
                    bound = true;
                    return (IBinder) binders.poll(5L, TimeUnit.SECONDS);
                }
                throw new IllegalStateException();
            default:
                if (!bound) {
                    bound = true;
                    return (IBinder) binders.poll(5L, TimeUnit.SECONDS);
                }
                throw new IllegalStateException();
        }
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (kind) {
            case 0:
                try {
                    // put on an unbounded LinkedBlockingQueue does not block; an interrupt just
                    // drops this binder.
                    binders.put(iBinder);
                    return;
                } catch (InterruptedException unused) {
                    return;
                }
            default:
                try {
                    binders.put(iBinder);
                    return;
                } catch (InterruptedException unused) {
                    return;
                }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
