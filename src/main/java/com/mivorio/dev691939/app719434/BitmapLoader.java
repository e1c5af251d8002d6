/*
 * Loads bitmaps from the app's assets on a worker thread and delivers them to callbacks through a
 * Handler. loadBitmap answers at once from a soft-reference cache when it can; otherwise it queues
 * a request and returns null, and one worker drains the queue, decoding each asset, caching it and
 * posting the callback. The queue's lock guards both the queue and the thread field.
 */
package com.mivorio.dev691939.app719434;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class BitmapLoader {

    private static final String TAG = BitmapLoader.class.getName();
    /**
     * Built with no Looper argument, so it binds to the looper of the thread that calls create,
     * and callbacks run on that thread.
     */
    private final Handler handler = new Handler();
    private final BitmapWorker worker = new BitmapWorker();

    /**
     * If this reference is cleared, queued requests are dropped with no callback.
     */
    private WeakReference<Context> contextRef = null;
    private Thread thread = new Thread(worker);

    final Cache cache;

    private final ArrayList<LoadRequest> queue;



    private BitmapLoader(Cache cache, Context context) {
        this.cache = cache;
        queue = new ArrayList<LoadRequest>();

        contextRef = new WeakReference<Context>(context);
    }

    public static BitmapLoader create(Context context) {
        return new BitmapLoader(new MemoryCache(), context);
    }

    public final BitmapDrawable loadBitmap(String path, LoadCallback callback) {
        // A key stays in the cache after its soft reference is cleared, so a null bitmap falls
        // through to a fresh load.
        if (cache.contains(path)) {
            Bitmap bitmap = cache.get2(path);
            if (bitmap != null) {
                return new BitmapDrawable(bitmap);
            }
        }

        final LoadRequest request = new LoadRequest(path, callback);
        synchronized (queue) {
            queue.add(request);

            // A Thread cannot be restarted: the worker leaves a new one behind when it finds the
            // queue empty, and one that died is replaced here.
            if (thread.getState() == Thread.State.NEW) {
                thread.start();
            } else if (thread.getState() == Thread.State.TERMINATED) {
                thread = new Thread(worker);
                thread.start();
            }
        }

        // Null means the drawable comes later through the callback, or never if the asset cannot
        // be opened or decoded.
        return null;
    }

    protected interface Cache {
        Bitmap get2(String path);
        void put(String path, Bitmap bitmap);
        boolean contains(String path);
    }

    protected static final class MemoryCache implements Cache {
        private final ConcurrentHashMap<String, SoftReference<Bitmap>> entries = new ConcurrentHashMap<String, SoftReference<Bitmap>>();

        public MemoryCache() {
        }

        public final Bitmap get2(String path) {
            // Precondition: the path must be present, since entries.get would return null here;
            // returns null once the soft reference is cleared.
            return entries.get(path).get();
        }

        public final void put(String path, Bitmap bitmap) {
            entries.put(path, new SoftReference<Bitmap>(bitmap));
        }

        public final boolean contains(String path) {
            return entries.containsKey(path);
        }

    }

    public interface LoadCallback {
        void onBitmapLoaded(BitmapDrawable drawable);
    }



    final class BitmapWorker implements Runnable {
        private BitmapWorker() {
        }

        public final void run() {
            // A thread started just as the previous one leaves the loop waits here until that one
            // has fully exited, so only one drains the queue.
            synchronized (this) {
                while (true) {
                    final LoadRequest request;
                    synchronized (queue) {
                        if (queue.isEmpty()) {
                            // Under the queue's lock, so the next request starts this new thread.
                            thread = new Thread(worker);
                            break;
                        }
                        // Oldest request first; the lock is released before decoding so callers
                        // can keep queueing.
                        request = queue.remove(0);
                    }
                    if (request != null) {
                        // The same path may have been decoded since this request was queued; then
                        // the cached bitmap is reused.
                        if (cache.contains(request.path) && cache.get2(request.path) != null) {
                            handler.post(new Runnable() {
                                public final void run() {
                                    if (request.callback != null) {
                                        // Read again when the posted task runs, as the soft
                                        // reference may have been cleared since the check; then no
                                        // callback runs.
                                        Bitmap bitmap = cache.get2(request.path);
                                        if (bitmap != null) {
                                            request.callback.onBitmapLoaded(new BitmapDrawable(bitmap));
                                        }
                                    }
                                }
                            });
                        } else {
                            Context ctx = null;
                            if (contextRef != null) {
                                ctx = contextRef.get();
                            }

                            if (ctx != null) {
                                // Any IOException from open, decode or close is swallowed, so that
                                // request ends with no callback and the loop moves on.
                                try {
                                    InputStream is = ctx.getResources().getAssets().open(request.path);
                                    try {
                                        Bitmap bitmap = BitmapDecoder.decodeSampledBitmap(is);
                                        if (bitmap != null) {
                                            // Cached before posting, so a later request for the
                                            // same path takes the cache branch.
                                            cache.put(request.path, bitmap);
                                            final BitmapDrawable drawable = new BitmapDrawable(ctx.getResources(), bitmap);
                                            handler.post(new Runnable() {
                                                public final void run() {
                                                    if (request.callback != null) {
                                                        request.callback.onBitmapLoaded(drawable);
                                                    }
                                                }
                                            });
                                        }
                                    } finally {
                                        is.close();
                                    }
                                } catch (IOException e) {
                                }
                            }
                        }
                    } else {
                        break;
                    }
                }
            }
        }
    }

    final class LoadRequest {
        final String path;
        final LoadCallback callback;

        public LoadRequest(String path, LoadCallback callback) {
            this.path = path;
            this.callback = callback;
        }
    }
}
