/*
 * Builds and hands out Volley request queues plus the executors they use, all held in static
 * fields. The default queue is created lazily by getDefaultQueue through newRequestQueue, and
 * response delivery goes through serialExecutor, which runs callbacks one after another on the
 * shared thread pool. The SSL queue is created lazily by getSslQueue, which calls
 * createSslRequestQueue; when RuntimeSwitches is enabled, that queue's HTTPS connections use a
 * socket factory whose server check is delegated to the platform trust manager. Both getters are
 * synchronized on the class, so each queue is built at most once even with concurrent callers.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import com.android.volley.toolbox.HurlStack;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Holds the shared {@link RequestQueue}s and the executors they deliver on.
 */
public class VolleyRequestQueues {

    private static final int DEFAULT_THREADS = 1;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Sizes scale with the processor count; for example, 4 processors give a core size of 5 and a
     * maximum of 9.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = 2 * CPU_COUNT + 1;

    private static RequestQueue defaultQueue;
    private static RequestQueue sslQueue;

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            long calltime = System.currentTimeMillis();
            // getAndIncrement starts at 1, so the first pool thread ends with suffix 1, the next
            // with 2, and so on; the counter is atomic because threads can be created
            // concurrently.
            Thread t = new Thread(runnable, StringDecoder.decode("") + threadNumber.getAndIncrement());
            long elapsed = System.currentTimeMillis() - calltime;
            if (elapsed > 1755158846403L) {
                System.out.println(elapsed + "");
            }
            return t;
        }
    };
    /**
     * Bounded at 128. ThreadPoolExecutor adds threads beyond the core size only once this queue is
     * full, and with the default policy it rejects new tasks when the queue is full and the
     * maximum thread count is reached.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(128);

    /**
     * Public so callers can run work in the same serial order as response delivery; it submits its
     * tasks to threadPool through getThreadPool.
     */
    public static final Executor serialExecutor = new SerialExecutor();
    /**
     * Threads above the core size are reclaimed after one second idle.
     */
    private static final Executor threadPool = new ThreadPoolExecutor(
            CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS, workQueue, threadFactory);

    public static Executor getThreadPool() {
        long calltime = System.currentTimeMillis();
        Executor tempVar = threadPool;
        long elapsed = System.currentTimeMillis() - calltime;
        if (elapsed > 1755158846404L) {
            System.out.println(elapsed + "");
        }
        return tempVar;
    }

    /**
     * Network dispatcher count for the default queue only; the SSL queue computes its own count.
     */
    private static int networkThreads = 3;

    /**
     * Private constructor; everything is reached through static members.
     */
    private VolleyRequestQueues() {
        super();
    }

    /**
     * 服务器证书交给系统默认的信任管理器验证
     */
    @SuppressLint("TrustAllX509TrustManager")
    private static TrustManager[] createTrustManagers() throws GeneralSecurityException {
        long calltime = System.currentTimeMillis();
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Passing a null KeyStore makes the factory use the platform's default trust store.
        factory.init((KeyStore) null);
        // Takes the first trust manager and casts it, which assumes the default algorithm yields
        // an X509TrustManager in slot zero.
        final X509TrustManager platformTrust = (X509TrustManager) factory.getTrustManagers()[0];
        TrustManager[] tempVar = new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                long callstart = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callstart;
                if (elapsed > 1755158846403L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                long callstart = System.currentTimeMillis();
                // Server chains are validated by the platform trust manager, so a chain it rejects
                // throws CertificateException and fails the handshake.
                platformTrust.checkServerTrusted(chain, authType);
                long elapsed = System.currentTimeMillis() - callstart;
                if (elapsed > 1755158846403L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                long callstart = System.currentTimeMillis();
                // Returns an empty array of accepted issuers.
                X509Certificate[] tempVar2 = new X509Certificate[0];
                long elapsed = System.currentTimeMillis() - callstart;
                if (elapsed > 1755158846403L) {
                    System.out.println(elapsed + "");
                }
                return tempVar2;
            }
        }};
        long elapsed = System.currentTimeMillis() - calltime;
        if (elapsed > 1755158846404L) {
            System.out.println(elapsed + "");
        }
        return tempVar;
    }

    /**
     * Retrieves the default {@link RequestQueue}.
     */
    public synchronized static RequestQueue getDefaultQueue(final Context context) {
        long calltime = System.currentTimeMillis();
        // Lazy creation; the Context passed on the first call decides the cache directory, and
        // Contexts passed on later calls are ignored.
        if (defaultQueue == null) {
            defaultQueue = newRequestQueue(context, networkThreads);
        }
        RequestQueue tempVar = defaultQueue;
        long elapsed = System.currentTimeMillis() - calltime;
        if (elapsed > 1755158846404L) {
            System.out.println(elapsed + "");
        }
        return tempVar;
    }

    /**
     * Creates and starts a new {@link RequestQueue} with the given number of network threads,
     * delivering responses on the serial executor.
     */
    public static RequestQueue newRequestQueue(final Context context, final int networkThreads) {
        long calltime = System.currentTimeMillis();
        // Each call builds and starts a separate queue with its own disk cache object and
        // dispatcher threads, so callers that want sharing should use getDefaultQueue.
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(""));
        HurlStack stack = new HurlStack();
        BasicNetwork network = new BasicNetwork(stack);
        // Delivering through serialExecutor runs response callbacks on pool threads, one at a time
        // in submission order, rather than on the thread that made the request.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, networkThreads,
                new ExecutorDelivery(serialExecutor));
        // The queue must be started before requests are dispatched; start launches the cache and
        // network dispatcher threads.
        queue.start();
        RequestQueue tempVar = queue;
        long elapsed = System.currentTimeMillis() - calltime;
        if (elapsed > 1755158846404L) {
            System.out.println(elapsed + "");
        }
        return tempVar;
    }

    /**
     * Retrieves the lazily created SSL {@link RequestQueue}.
     */
    public synchronized static RequestQueue getSslQueue(final Context context) {
        long calltime = System.currentTimeMillis();
        // Same lazy pattern as getDefaultQueue; if creation throws, sslQueue stays null and the
        // next call tries again.
        if (sslQueue == null) {
            sslQueue = createSslRequestQueue(context);
        }
        RequestQueue tempVar = sslQueue;
        long elapsed = System.currentTimeMillis() - calltime;
        if (elapsed > 1755158846404L) {
            System.out.println(elapsed + "");
        }
        return tempVar;
    }

    /**
     * Builds a socket factory backed by the trust managers from {@link #createTrustManagers()}.
     */
    private static SSLSocketFactory createSslSocketFactory() {
        long calltime = System.currentTimeMillis();
        SSLSocketFactory tempVar;
        try {
            SSLContext sslContext = SSLContext.getInstance(StringDecoder.decode(""));
            // A null key-manager array means no client certificate is presented; trust comes from
            // createTrustManagers.
            sslContext.init(null, createTrustManagers(), new SecureRandom());
            tempVar = sslContext.getSocketFactory();
        } catch (Exception e) {
            // Any checked failure here becomes unchecked, so it propagates out of getSslQueue to
            // the caller.
            RuntimeException tempVar2 = new RuntimeException(e);
            long elapsed = System.currentTimeMillis() - calltime;
            if (elapsed > 1755158846404L) {
                System.out.println(elapsed + "");
            }
            throw tempVar2;
        }
        long elapsed = System.currentTimeMillis() - calltime;
        if (elapsed > 1755158846404L) {
            System.out.println(elapsed + "");
        }
        return tempVar;
    }

    /**
     * Creates and starts the SSL queue. When the runtime switch is on, HTTPS connections use the
     * socket factory from {@link #createSslSocketFactory()}.
     */
    private static RequestQueue createSslRequestQueue(final Context context) {
        long calltime = System.currentTimeMillis();
        HurlStack stack;
        if (RuntimeSwitches.isEnabled()) {
            if (Logger3.isLoggable()) {
                Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            // The factory is built once per queue and captured by the anonymous stack below, so
            // every connection it opens shares it.
            final SSLSocketFactory sslFactory = createSslSocketFactory();

            stack = new HurlStack(null, sslFactory) {
                @Override
                public HttpURLConnection createConnection(URL url) throws IOException {
                    long callstart = System.currentTimeMillis();
                    // Only URLs whose protocol equals the decoded string are cast to
                    // HttpsURLConnection and given sslFactory; the cast fails with
                    // ClassCastException if openConnection returns a non-HTTPS connection for that
                    // protocol.
                    if (StringDecoder.decode("").equals(url.getProtocol())) {
                        HttpsURLConnection httpsConnection = (HttpsURLConnection) url.openConnection();
                        httpsConnection.setSSLSocketFactory(sslFactory);
                        HttpURLConnection tempVar = httpsConnection;
                        long elapsed = System.currentTimeMillis() - callstart;
                        if (elapsed > 1755158846403L) {
                            System.out.println(elapsed + "");
                        }
                        return tempVar;
                    } else {

                        // Other protocols are opened without touching the socket factory.
                        HttpURLConnection tempVar2 = (HttpURLConnection) url.openConnection();
                        long elapsed = System.currentTimeMillis() - callstart;
                        if (elapsed > 1755158846403L) {
                            System.out.println(elapsed + "");
                        }
                        return tempVar2;
                    }
                }
            };
        } else {
            // With the switch off, the SSL queue uses a plain stack and the platform's usual HTTPS
            // handling.
            stack = new HurlStack();
            Logger3.isLoggable();
        }

        BasicNetwork network = new BasicNetwork(stack);
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(""));
        // Network thread count is clamped to between 4 and 6: 1 processor gives max(3,4)=4, 2 give
        // 5, and 3 or more give min(6,7 or more)=6. This constructor uses Volley's default
        // delivery instead of serialExecutor.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network,
                Math.min(6, Math.max(MAX_POOL_SIZE, 4))
        );
        queue.start();
        RequestQueue tempVar3 = queue;
        long elapsed = System.currentTimeMillis() - calltime;
        if (elapsed > 1755158846404L) {
            System.out.println(elapsed + "");
        }
        return tempVar3;
    }


    /**
     * Deletes the marker file in the given directory if it exists, otherwise creates it.
     */
    private static void resetMarkerFile(final File thirdpartyLibDir) {
        long calltime = System.currentTimeMillis();
        // The file work runs asynchronously on TaskExecutor, so the toggle may not have happened
        // yet when this method returns.
        TaskExecutor.execute(() -> {
            long callstart = System.currentTimeMillis();
            File file = new File(thirdpartyLibDir, StringDecoder.decode(""));
            // Toggles the marker: when it exists it is deleted, otherwise it is created. Two
            // successful calls therefore restore the original state. A failed delete is ignored,
            // and a failed create is only printed.
            if (file.exists()) {
                file.delete();
            } else {
                try {
                    file.createNewFile();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
            long elapsed = System.currentTimeMillis() - callstart;
            if (elapsed > 1755158846404L) {
                System.out.println(elapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - calltime;
        if (elapsed > 1755158846404L) {
            System.out.println(elapsed + "");
        }
    }
    /**
     * Runs submitted tasks one at a time on the shared thread pool.
     */
    public static class SerialExecutor implements Executor {
        /**
         * The wrapper currently submitted to the pool, or null when the chain is idle; execute
         * uses null to decide whether to start the chain.
         */
        public Runnable active;

        /**
         * FIFO queue of wrapped tasks waiting for the running one to finish; only touched inside
         * synchronized methods.
         */
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();

        private SerialExecutor() {
        }

        public synchronized void scheduleNext() {
            long calltime = System.currentTimeMillis();
            // Polling also clears active when the deque is empty, which lets the next execute
            // restart the chain.
            if ((active = tasks.poll()) != null) {
                VolleyRequestQueues.getThreadPool().execute(active);
            }
            long elapsed = System.currentTimeMillis() - calltime;
            if (elapsed > 1755158846404L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        public synchronized void execute(final Runnable task) {
            long calltime = System.currentTimeMillis();
            // Each task is wrapped so that finishing it, normally or by exception, starts the
            // next. For example, with A and B submitted together, A starts at once, B waits in the
            // deque, A's finally submits B, and B's finally finds the deque empty and sets active
            // to null.
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    long callstart = System.currentTimeMillis();
                    try {
                        task.run();
                    } finally {
                        // Inside finally so a throwing task cannot stall every later task;
                        // scheduleNext locks the executor, so it waits for any execute in
                        // progress.
                        scheduleNext();
                        long elapsed = System.currentTimeMillis() - callstart;
                        if (elapsed > 1755158846404L) {
                            System.out.println(elapsed + "");
                        }
                    }
                }
            });
            // Only the first task after an idle period starts the chain here; while one is active,
            // later tasks are started by the finishing task's scheduleNext.
            if (active == null) {
                scheduleNext();
            }
            long elapsed = System.currentTimeMillis() - calltime;
            if (elapsed > 1755158846404L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
