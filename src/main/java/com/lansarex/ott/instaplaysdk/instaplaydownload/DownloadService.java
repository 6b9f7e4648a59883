/*
 * Downloads one media file per queued intent on the IntentService worker thread, resuming from the
 * bytes already on disk with an HTTP Range request and appending the stream as AES/CTR-encrypted
 * 4096-byte blocks through DownloadFileLock. Every status change goes out twice: as a Runnable on
 * the main looper that calls DownloadSupervisor.INSTANCE, and as a broadcast carrying the same
 * values. A separate HandlerThread, reached through the static getUICommunicationHandler, takes
 * cancel, progress-query, network-status and pause messages and sets fields that the download loop
 * checks between reads. DownloadNetworkLock blocks the worker while the network is reported down,
 * so a dropped connection resumes instead of failing.
 */
package com.lansarex.ott.instaplaysdk.instaplaydownload;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DownloadService extends IntentService  {

  public static final String TAG = DownloadService.class.getSimpleName();
  public static final int CANCEL_DOWNLOAD = 1;
  public static final int GET_DOWNLOAD_PROGRESS = 2;
  public static final int NOTIFY_NETWORK_STATUS = 3;
  public static final int NOTIFY_PAUSE = 4;
  public static final String EPISODE_DOWNLOAD_SERVICE_INTENT_CONTENT_ID_KEY= "contentId";
  public static final String EPISODE_DOWNLOAD_SERVICE_INTENT_SD_CARD_PATH_KEY= "deviceFilepath";
  public static final String EPISODE_DOWNLOAD_SERVICE_INTENT_ADAPTIVE_URL_KEY= "adaptiveUrl";
  public static final String EPISODE_DOWNLOAD_SERVICE_INTENT_PAYLOAD= "payload";
  public static final String EPISODE_DOWNLOAD_SERVICE_INTENT_CUSTOM_HEADER = "customHeader";
  public static final String WORKER_THREAD_NAME = DownloadService.class.getSimpleName() + "_THREAD";
  /**
   * Set only once the communication thread's looper is ready, and cleared in onDestroy, so
   * getUICommunicationHandler returns null before start-up and after shutdown.
   */
  private static Handler mUiCommunicationHandler;
  private UICommunicationThread uiCommunicationThread;
  /**
   * Set by the communication thread on NOTIFY_PAUSE and read by the worker after each written
   * block; every new intent resets it.
   */
  private boolean isPaused = false;

  private SharedPreferences mPref;
  private DownloadProgress CUR_STATE = DownloadProgress.IDLE;

  /**
   * Content id of the running download; it is null between downloads, which is how onStartCommand
   * and the message handler tell whether the worker is busy.
   */
  private volatile String mContentId;
  private volatile long mContentLength;
  private volatile long mProgress;
  private volatile String mPayload;

  private volatile String filePath;

  private volatile String mTempContentId;
  private volatile String mTempPayload;
  private  volatile String mTempfilePath;

  private volatile Map<String, String> customHeader;
  private String customHeaderStr;
  private long total;
  private InputStream urlConnInputStream;
  private FileOutputStream mDeviceFileOutputStream;
  private long lenghtOfFile;
  private PowerManager.WakeLock wakeLock;
  boolean mIsOutputStreamOpen;

  private Handler mUiHandler;
  /**
   * Cancel flags keyed by content id: the communication thread writes them and the worker polls
   * them, so the map is a concurrent one.
   */
  private ConcurrentHashMap<String, Boolean> mapIsCanceled;
  /**
   * Sent as RequestId in every broadcast; onHandleIntent replaces it with the content id of the
   * current intent.
   */
  private String mRequestID = "111";
  private DownloadNetworkLock mDownloadNetworkLock = new DownloadNetworkLock();

  public DownloadService() {
    super(WORKER_THREAD_NAME);
    // Asks the system to redeliver the last intent if the process dies mid-download; the download
    // then resumes from the file length on disk.
    setIntentRedelivery(true);
  }

  public static Handler getUICommunicationHandler() {
    return mUiCommunicationHandler;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    Log.d(TAG, "onCreate: ");
    mPref = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
    mapIsCanceled = new ConcurrentHashMap<>();
    // Handler on the main looper; all calls into DownloadSupervisor are posted through it, so the
    // supervisor always runs on the main thread.
    mUiHandler = new Handler(this.getMainLooper());
    uiCommunicationThread = new UICommunicationThread("UICommunicationHandlerThread");
    // The looper starts asynchronously, so the static handler is published a little after onCreate
    // returns.
    uiCommunicationThread.start();

    PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
    wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG + ":wakelock");
    // The timeout releases the lock after one hour even if onDestroy is never reached.
    wakeLock.acquire(3600000L /*1 hour*/);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Runs on the main thread for each start request, before the intent waits its turn in the
    // worker queue.
    String contentId = intent.getStringExtra(EPISODE_DOWNLOAD_SERVICE_INTENT_CONTENT_ID_KEY);
    String payload = intent.getStringExtra(EPISODE_DOWNLOAD_SERVICE_INTENT_PAYLOAD);
    String filePath = intent.getStringExtra(EPISODE_DOWNLOAD_SERVICE_INTENT_SD_CARD_PATH_KEY);
    if (contentId != null) {
      // The comparison ignores case. A request for a different id while the worker is busy is
      // reported as QUEUED at once; the same id, or an idle worker, produces no notice here.
      if(mContentId != null && !mContentId.equalsIgnoreCase(contentId)) {
        publishQueued(contentId, payload, filePath);
      }
    }
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public void onDestroy() {
    Log.d(TAG, "onDestroy: ");
    // Clearing the static handler first stops new callers from posting to a looper that is about
    // to quit.
    mUiCommunicationHandler = null;
    uiCommunicationThread.quit();
    mUiHandler = null;
    //the timed wake lock may already have been released by its timeout
    if (wakeLock.isHeld()) {
      wakeLock.release();
    }
    super.onDestroy();
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    // Fields outlive the previous download on the same service instance, so each intent starts
    // from cleared values.
    isPaused = false;
    mContentId = "";
    mPayload= "";
    filePath = "";
    mContentLength = 0;
    mProgress = 0;
    mContentId = intent.getStringExtra(EPISODE_DOWNLOAD_SERVICE_INTENT_CONTENT_ID_KEY);
    mPayload= intent.getStringExtra(EPISODE_DOWNLOAD_SERVICE_INTENT_PAYLOAD);
    filePath = intent.getStringExtra(EPISODE_DOWNLOAD_SERVICE_INTENT_SD_CARD_PATH_KEY);
    customHeaderStr = intent.getStringExtra(EPISODE_DOWNLOAD_SERVICE_INTENT_CUSTOM_HEADER);
    customHeader = PendingDownloadTable.jsonToMap(customHeaderStr);
    mRequestID = intent.getStringExtra(EPISODE_DOWNLOAD_SERVICE_INTENT_CONTENT_ID_KEY);
    downloadEpisode(intent.getStringExtra(EPISODE_DOWNLOAD_SERVICE_INTENT_SD_CARD_PATH_KEY),
            intent.getStringExtra(EPISODE_DOWNLOAD_SERVICE_INTENT_ADAPTIVE_URL_KEY));
  }

  /**
   * The outer loop reconnects after a network-related IOException, and the inner loop reads,
   * encrypts and appends blocks. After the finally block, one closing status is sent: canceled
   * and/or finished, or paused. Only url[0] is used.
   */
  private void downloadEpisode(String deviceFilepath, String... url) {
    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
    total = 0;
    urlConnInputStream = null;
    mDeviceFileOutputStream = null;
    mContentId = this.mContentId;

    long fileCurrentLength = 0;
    boolean isCanceled = false;
    // When set, the closing code skips the final PROGRESS update and FINISHED carries "false" as
    // its extra parameter.
    boolean isIndataFile = false;
    try {
      while (true) {
        double calculatedLength;
        try {
          //Initialise ivkey as 16 character length check
          byte[] ivkey = null;
          byte[] skey = null;
          //Initialise secretKey as 16 character
          //Fetch MAC address of the device
          WifiManager wifiman = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
          WifiInfo wifiInfo = wifiman.getConnectionInfo();
          String mac = wifiInfo.getMacAddress();
          mac = mac.replace(":", "");
          mac = mac.replace("5","s").replace("0","o").replace("1","l");
          // The string is split into single characters. Every lookup below uses the array with
          // element 0 dropped, and the fixed positions pick the sixteen characters of the key and
          // of the IV.
          String[] array = mac.split("");
          String s = Arrays.copyOfRange(array, 1, array.length)[3] + Arrays.copyOfRange(array, 1, array.length)[10] + Arrays.copyOfRange(array, 1, array.length)[6] + Arrays.copyOfRange(array, 1, array.length)[8] + Arrays.copyOfRange(array, 1, array.length)[3] + Arrays.copyOfRange(array, 1, array.length)[5] + Arrays.copyOfRange(array, 1, array.length)[10] + Arrays.copyOfRange(array, 1, array.length)[7] + Arrays.copyOfRange(array, 1, array.length)[3] + Arrays.copyOfRange(array, 1, array.length)[0] + Arrays.copyOfRange(array, 1, array.length)[9] + Arrays.copyOfRange(array, 1, array.length)[1] + Arrays.copyOfRange(array, 1, array.length)[3] + Arrays.copyOfRange(array, 1, array.length)[4] + Arrays.copyOfRange(array, 1, array.length)[10] + Arrays.copyOfRange(array, 1, array.length)[2];
          String iv = Arrays.copyOfRange(array, 1, array.length)[5] + Arrays.copyOfRange(array, 1, array.length)[10] + Arrays.copyOfRange(array, 1, array.length)[7] + Arrays.copyOfRange(array, 1, array.length)[2] + Arrays.copyOfRange(array, 1, array.length)[4] + Arrays.copyOfRange(array, 1, array.length)[6] + Arrays.copyOfRange(array, 1, array.length)[10] + Arrays.copyOfRange(array, 1, array.length)[7] + Arrays.copyOfRange(array, 1, array.length)[5] + Arrays.copyOfRange(array, 1, array.length)[0] + Arrays.copyOfRange(array, 1, array.length)[9] + Arrays.copyOfRange(array, 1, array.length)[1] + Arrays.copyOfRange(array, 1, array.length)[5] + Arrays.copyOfRange(array, 1, array.length)[3] + Arrays.copyOfRange(array, 1, array.length)[10] + Arrays.copyOfRange(array, 1, array.length)[8];

          try {
            // Each of the sixteen characters is one byte in UTF-8, giving 16-byte arrays: the AES
            // key size for SecretKeySpec and the counter block size IvParameterSpec needs.
            ivkey = iv.getBytes("UTF-8");
            skey = s.getBytes("UTF-8");

            // The key and IV are saved to default preferences under "skey" and "ivkey" on the main
            // thread, ahead of other queued work; this repeats on every reconnect.
            mUiHandler.postAtFrontOfQueue(new Runnable() {
              @Override
              public void run() {
                SharedPreferences.Editor editor = mPref.edit();
                editor.putString("ivkey", iv);
                editor.putString("skey",s);
                editor.commit();
              }
            });

          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }

          //reset in case reading the length fails
          fileCurrentLength = 0;
          // The bytes already on disk become the Range start; for example, 8192 bytes on disk
          // sends "bytes=8192-".
          fileCurrentLength = DownloadFileLock.getFileLength(deviceFilepath);
          URL mUrl = new URL(url[0]);
          URLConnection mUrlConnection  = mUrl.openConnection();
          mUrlConnection.setRequestProperty("Range", "bytes=" + fileCurrentLength + "-");
          // Custom headers are applied after Range, and setRequestProperty replaces an existing
          // value, so a "Range" entry here overrides the resume offset.
          if(customHeader!=null && customHeader.size()>0) {
            for (Map.Entry<String, String> entry : customHeader.entrySet() ) {
              mUrlConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
          }
          mUrlConnection.connect();
          // Error statuses become an IllegalStateException, which the generic catch below treats
          // as a final failure, not a network retry.
          if (mUrlConnection instanceof HttpURLConnection && ((HttpURLConnection) mUrlConnection).getResponseCode() >= 400) {
            throw new IllegalStateException("HTTP " + ((HttpURLConnection) mUrlConnection).getResponseCode());
          }
          // getContentLengthLong exists only from API 24; older devices use the int variant.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lenghtOfFile =  mUrlConnection.getContentLengthLong();
            this.mContentLength = lenghtOfFile;
          } else {
            lenghtOfFile =  mUrlConnection.getContentLength();
            this.mContentLength = lenghtOfFile;
          }

          // Full size is the remaining length plus what is on disk; for example, 10000 remaining
          // after 4096 on disk gives 14096.
          this.mContentLength +=  fileCurrentLength;

          final String contentId = mContentId;
          final long contentLengthFnl = this.mContentLength;

          // The supervisor learns the total size before any data is read.
          mUiHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
              DownloadSupervisor.INSTANCE.setContentLength(contentId, contentLengthFnl);
            }
          });

          //progress is published in steps of 1/60 of the content length
           calculatedLength = this.mContentLength/60.0;
           // Nothing is left to fetch: progress is set to the full size and the retry loop is
           // left, so the closing code reports success.
           if (lenghtOfFile == 0) {
            this.mProgress = this.mContentLength;
            break;
          }
          InputStream inputStream = mUrlConnection.getInputStream();
          urlConnInputStream = inputStream;
          if (inputStream != null) {
            publishStarted();
          }

          //content length rounded up to a whole number of 4k blocks
          long rounded4kLength = (long) Math.floor(((lenghtOfFile - 1) / 4096) + 1) * 4096;
          byte data[] = new byte[4096];
          //progress step already reached by the existing part of the file
          long previousProgress = (long)(fileCurrentLength/calculatedLength);

          // The append stream opens lazily on the first write and closes at every published step,
          // so data reaches disk at least every 1/60 of the size and a reconnect reads a current
          // length.
          mIsOutputStreamOpen = false;
          while (true) {
            int count = inputStream.read(data, 0, 4096);

            if (count == -1) {
              break;
            }

            // Cancel is checked after every read; the block just read is dropped and nothing more
            // is written.
            isCanceled = mapIsCanceled.get(mContentId) == null ? false : mapIsCanceled.get(mContentId);
            if(isCanceled) {
              break;
            }

            //download speed optimisation: fill up a whole 4k block before encrypting
            if(count <  4096){
              if((rounded4kLength - total) >= 4096){
                while(true){
                  int moreCnt = inputStream.read(data,count,(4096-count));
                  if(moreCnt == -1) break;
                  count += moreCnt;
                  if(count == 4096) break;
                }
              }
            }

            // total always grows by a whole block and the full buffer is encrypted and written, so
            // the file grows in 4096-byte steps whatever count was.
            total += 4096;
            // Each block is encrypted on its own, starting from the same key and IV.
            byte[] encrypted = SimpleCrypto.encrypt(skey,ivkey,data);
            if (!mIsOutputStreamOpen) {
              mDeviceFileOutputStream = DownloadFileLock.getOutputStreamForAppend(deviceFilepath);
              mIsOutputStreamOpen = true;
            }
            DownloadFileLock.write(mDeviceFileOutputStream, encrypted);
            long progress = (long)((total + fileCurrentLength)/calculatedLength);
            if(progress > previousProgress)
            {
              // Closing here flushes the stream; the next write reopens it in append mode.
              closeOutputStream();
              mProgress = total + fileCurrentLength;
              publishProgress();
              previousProgress = progress;
            }

            // Pause blocks here until the network lock reports the network up, then leaves the
            // read loop. The closing code sends PAUSED with the last published progress.
            if(isPaused) {
              mDownloadNetworkLock.waitForNetwork();
              total = 0;
              break;
            }
          }

          try {
            closeInputStream();
          } catch (IOException e) {
            publishFailure(e.getMessage() == null ? e.toString() : e.getMessage());
          }

          try {
            closeOutputStream();
          } catch (IOException e) {
            publishFailure(e.getMessage() == null ? e.toString() : e.getMessage());
            isIndataFile = !isCanceled ? true : false;
          }
          // Normal end, pause and cancel all leave the retry loop here.
          break;
        } catch (IOException e) {
          //network error: wait for the network and resume the download, otherwise fail
          boolean isNetworkDown = mDownloadNetworkLock.isDown();
          mDownloadNetworkLock.waitForNetwork();
          // total restarts at zero because the next attempt reads the on-disk length again as its
          // base.
          total = 0;
          try {
            closeInputStream();
          } catch (IOException ex) {
            publishFailure(ex.getMessage() == null ? ex.toString() : ex.getMessage());
          }

          try {
            closeOutputStream();
          } catch (IOException ex) {
            publishFailure(ex.getMessage() == null ? ex.toString() : ex.getMessage());
            isIndataFile = !isCanceled;
          }
          if (!isNetworkDown) {
            publishFailure(e.getMessage() == null ? e.toString() : e.getMessage());
            isIndataFile = true;
            break;
          }
        } catch (Exception e) {
          Log.e("Error: ", e.getMessage() == null ? e.toString() : e.getMessage());
          e.printStackTrace();
          publishFailure(e.getMessage() == null ? e.toString() : e.getMessage());
          try {
            closeInputStream();
          } catch (IOException ex) {
            publishFailure(ex.getMessage() == null ? ex.toString() : ex.getMessage());
          }

          try {
            closeOutputStream();
            isIndataFile = true;
          } catch (IOException ex) {
            publishFailure(ex.getMessage() == null ? ex.toString() : ex.getMessage());
            isIndataFile = !isCanceled;
          }
          break;
        }
      }
    } finally {
      try {
        closeInputStream();
      } catch (IOException e) {
        publishFailure(e.getMessage() == null ? e.toString() : e.getMessage());
      }

      try {
        closeOutputStream();
      } catch (IOException e) {
        publishFailure(e.getMessage() == null ? e.toString() : e.getMessage());
      }
    }

    // Removing the flag lets a later download of the same id start uncancelled; the partial file
    // is then deleted.
    if (isCanceled) {
      mapIsCanceled.remove(mContentId);
      onCancelled(deviceFilepath);
    }

    if (isCanceled) {
      publishCanceled();
    }

    // A paused download reports only PAUSED. Otherwise the final byte count is sent, then
    // FINISHED, with "true" only when neither cancel nor the error flag is set.
    if(!isPaused) {
      this.mProgress = total + fileCurrentLength;
      if(!isCanceled && !isIndataFile)
        publishProgress();

      publishFinish(!(isCanceled || isIndataFile));
    } else {
      publishPaused();
    }
    // Marks the worker idle for onStartCommand and the message handler.
    mContentId = null;
  }

  /**
   * The finally block resets the flag and the field even if the flush throws, so the next write
   * opens a new append stream.
   */
  private void closeOutputStream() throws IOException {
    try {
      if (mDeviceFileOutputStream != null && mIsOutputStreamOpen) {
        DownloadFileLock.flushClose(mDeviceFileOutputStream);
      }
    } catch (IOException e) {
      throw e;
    } finally {
      mIsOutputStreamOpen = false;
      mDeviceFileOutputStream = null;
    }
  }

  private void closeInputStream() throws IOException {
    try {
      if (urlConnInputStream != null) {
        urlConnInputStream.close();
      }
    } catch (IOException e) {
      throw e;
    } finally {
      urlConnInputStream = null;
    }
  }

  /**
   * Deletes the partial file of a canceled download; protected, so a subclass can change it.
   */
  protected void onCancelled(String deviceFilepath) {
    DownloadFileLock.deleteDeviceFile(deviceFilepath);
  }

  private void publishStarted() {
    publishProgress(DownloadProgress.STARTED,null);
  }

  private void publishPaused() {
    publishProgress(DownloadProgress.PAUSED, null, mContentId, mContentLength, mProgress, mPayload, filePath);
  }

  private void publishCanceled() {
    publishProgress(DownloadProgress.CANCELED,null);
  }
  /**
   * The parameters shadow the fields, so the notice describes the queued request, not the running
   * download.
   */
  private void publishQueued(String mContentId, String mPayload, String filePath) {
    final String contentId = mContentId;
    final String payload = mPayload;
    final String currentFilePath = filePath;
    if(mUiHandler != null) {
      mUiHandler.post(new Runnable() {
        @Override
        public void run() {
          DownloadSupervisor.INSTANCE.onDownloadProgress(contentId, DownloadProgress.QUEUED, 0, 0, "", payload, currentFilePath);
        }
      });
    }
    shootBroadcast(DownloadProgress.QUEUED, mContentId, 0, 0, mPayload, filePath);
  }

  private void publishProgress() {
    publishProgress(DownloadProgress.PROGRESS,null);
  }

  private void publishFailure(String message) {
    publishProgress(DownloadProgress.FAILED, message);
  }

  private void publishFinish(boolean isSuccess) {
    publishProgress(DownloadProgress.FINISHED, String.valueOf(isSuccess),mContentId,mContentLength,mProgress,mPayload, filePath);
  }

  /**
   * Also called from the communication thread for progress queries. The fields are copied into
   * finals for the posted Runnable, while the broadcast below reads the fields again directly.
   */
  private void publishProgress(final DownloadProgress progressStatus, final String extra_param) {
    if(CUR_STATE != null)
      CUR_STATE = progressStatus;

    final String contentId = mContentId;
    final long contentLength = mContentLength;
    final long progress = mProgress;
    final String payload = mPayload;
    final String currentFilePath = filePath;
    if (mUiHandler != null) {
      mUiHandler.post(new Runnable() {
        @Override
        public void run() {
          DownloadSupervisor.INSTANCE.onDownloadProgress(contentId, progressStatus, contentLength, progress, extra_param, payload, currentFilePath);
        }
      });
    }
    shootBroadcast(progressStatus, mContentId, mContentLength, mProgress, mPayload, filePath);
  }

  /**
   * Sends values passed in by the caller instead of the current fields; pause and finish use this
   * form.
   */
  private void publishProgress(final DownloadProgress progressStatus, final String extra_param, final String contentId, final long contentLength, final long progress, final String mPayload, final String filePath) {
    if(CUR_STATE != null)
      CUR_STATE = progressStatus;

    if (mUiHandler != null) {
      mUiHandler.post(new Runnable() {
        @Override
        public void run() {
          DownloadSupervisor.INSTANCE.onDownloadProgress(contentId, progressStatus, contentLength, progress, extra_param, mPayload, filePath);
        }
      });
    }
    shootBroadcast(progressStatus, contentId, contentLength, progress, mPayload, filePath);
  }

  /**
   * Numbers go out as strings, and every broadcast carries mRequestID as RequestId.
   */
  private void shootBroadcast(DownloadProgress state, String contentId, long contentLength, long progress, String payload, String filePath){
    Intent intent = new Intent();
    intent.setAction("com.instaplay.download.broadcast.PROGRESS");
    intent.putExtra("State", state.toString());
    intent.putExtra("contentID", contentId);
    intent.putExtra("ContentLength", contentLength+"");
    intent.putExtra("CurProgress", progress+"");
    intent.putExtra("payload", payload);
    intent.putExtra("filePath", filePath);
    intent.putExtra("RequestId", mRequestID);
    this.sendBroadcast(intent);
  }

  private class UICommunicationThread extends HandlerThread {

    private Handler mHandler;

    UICommunicationThread(String name) {
      super(name);
    }

    @Override
    protected void onLooperPrepared() {
      super.onLooperPrepared();
      mHandler = new Handler(this.getLooper()) {
        @Override
        public void handleMessage(Message msg) {

          //return if no download is in progress, except for network status
          if ((mContentId == null || mContentId.isEmpty()) && msg.what != NOTIFY_NETWORK_STATUS) {
            return;
          }

          switch (msg.what) {
            case CANCEL_DOWNLOAD:
              // Flags the id in msg.obj; the read loop only looks up the id it is downloading.
              mapIsCanceled.put((String)msg.obj, true);
              break;
            case GET_DOWNLOAD_PROGRESS:
              // A query about another id is answered on the main thread from the supervisor's
              // pending table; the current id gets a fresh PROGRESS publish.
              if(!msg.obj.equals(mContentId)) {
                final Message uiMsg = mUiHandler.obtainMessage(GET_DOWNLOAD_PROGRESS, msg.obj);
                mUiHandler.postAtFrontOfQueue(new Runnable() {
                  @Override
                  public void run() {
                    DownloadSupervisor.INSTANCE.handleUsingPendingDownloadTable(uiMsg);
                  }
                });
              } else {
                publishProgress();
              }
              break;
            case NOTIFY_NETWORK_STATUS:
              // msg.obj must be a Boolean: true marks the network down, and false wakes a waiting
              // worker.
              mDownloadNetworkLock.notifyNetworkDown((boolean) msg.obj);
              break;
            case NOTIFY_PAUSE:
              // The worker only sees this after it writes its next block.
              isPaused = true;
          }
        }
      };
      DownloadService.mUiCommunicationHandler = mHandler;
    }
  }

  /**
   * Monitor for the network-down flag, shared by the communication thread and the worker.
   */
  private class DownloadNetworkLock {
    private boolean isNetworkDown;

    private synchronized boolean isDown() {
      return isNetworkDown;
    }

    private synchronized void notifyNetworkDown(boolean isNetworkDown) {
      this.isNetworkDown = isNetworkDown;
      notifyAll();
    }

    /**
     * Blocks while the flag is true. Interrupts are swallowed and the loop checks again, so only
     * notifyNetworkDown(false) releases the worker.
     */
    public synchronized void waitForNetwork() {
      while (isNetworkDown) {
        try {
          wait();
        } catch (InterruptedException e) { }
      }
    }
  }

  private static class SimpleCrypto {

    private static byte[] encrypt(byte[] skey,byte[] iv, byte[] messageArray) throws Exception
    {
      SecretKeySpec skeySpec = new SecretKeySpec(skey, "AES");

      // CTR without padding returns output the same length as its input, so each 4096-byte block
      // stays 4096 bytes on disk.
      Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
      cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));
      return cipher.doFinal(messageArray);
    }
  }

  /**
   * Has the same arguments as the posted DownloadSupervisor.INSTANCE.onDownloadProgress call.
   */
  public interface DownloadProgressListener {
    void onDownloadProgress(String contentId, DownloadProgress progressStatus, long contentLength, long progress, String extra_param, String payload, String filePath);
  }

  /**
   * Same signature as DownloadProgressListener.
   */
  public interface AppDownloadProgressListener {
    void onDownloadProgress(String contentId, DownloadProgress progressStatus, long contentLength, long progress, String extra_param, String payload, String filePath);
  }
}
