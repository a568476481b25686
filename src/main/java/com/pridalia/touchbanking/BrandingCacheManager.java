/*
 * Fetches the branding images named in a theme mapping and writes each as a PNG file into the
 * branding directory, calling the inherited c() when the batch ends. a() builds a string map from
 * the mapping and gives it to a BrandingAdaptor, and a(Map) starts a BrandingDownloadJob using a
 * value stored for the current session id. The job requests every file from TenantAssetApi and,
 * while registered with ResponseFilterHandler, receives the answers as BitmapErrorSpec events.
 * Each bitmap goes to a BitmapSaveTask, which reports back through DownloadCompletionListener.
 * Outstanding files are counted in the manager's pendingCount under the static lock, and the job
 * ends at zero or at the first failure.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.android.volley.R$1;
import com.google.inject.Inject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.branding.AbstractBrandingDownloadManager;
import nz.co.lorvario.toolkit.ui.branding.BrandingAdaptor;
import nz.co.lorvario.toolkit.ui.branding.BrandingMappingParser;

import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandingCacheManager extends AbstractBrandingDownloadManager
{

  /**
   * Static, so one monitor is shared by every manager instance and every job; only the success
   * path of onComplete takes it.
   */
  private static final Object lock;
  private String tag = BrandingCacheManager.class.getSimpleName();
  /**
   * Files still outstanding: checkAndDownload sets it and each successful onComplete lowers it by
   * one. It belongs to the manager, so overlapping jobs on one manager would share it.
   */
  private int pendingCount = 0;

  static {
    lock = new Object();
  }

  /**
   * Guice supplies both arguments, which go straight to the base class.
   */
  @Inject
  public BrandingCacheManager(Context context, BrandingMappingParser brandingMappingParser)
  {
    super(context, brandingMappingParser);
  }

  /**
   * Reads the branding mapping into a map and passes it to the adaptor. A non-empty result is
   * handed on to a(String, String).
   */
  @Override
  public void a()
  {
    // Integer.parseInt("0") is always zero, so every ternary testing it in this class yields its
    // second operand.
    try
    {
      // Without this entry the method returns before setting b or starting any download.
      if(!a.has(R$1.toString(Integer.parseInt("0") != 0 ? null : "", Integer.parseInt("0") != 0 ? 256 / 256 : 578 / 182))) {
        return;
      }

      // getJSONObject throws JSONException when the entry is not an object; the catch at the end
      // then sets b instead.
      JSONObject themeMapping = a.getJSONObject(R$1.toString(Integer.parseInt("0") != 0 ? null : "", Integer.parseInt("0") != 0 ? 256 / 256 : 811 / 205));

      // The mapping needs to be converted to a Map<String, String> for the adaptor
      Map<String, String> themeMap = Integer.parseInt("0") != 0 ? null : new HashMap<>();
      // Every key of the mapping object is copied with its string value into themeMap.
      Iterator<String> keys = themeMapping.keys();
      while (keys.hasNext())
      {
        String key = keys.next();
        String value = Integer.parseInt("0") != 0 ? null : themeMapping.getString(key);
        themeMap.put(key, value);
      }

      // A new adaptor on each call; an IOException from it leaves onlineDir empty.
      BrandingAdaptor brandingAdaptor = new BrandingAdaptor();
      String onlineDir;
      try {
        onlineDir = brandingAdaptor.a(themeMap, StringDecoder.getChars(147, ""));
      }
      // An empty onlineDir skips the follow-up call below
      catch (IOException e)
      {
        StringDecoder.getChars(Integer.parseInt("0") != 0 ? 0 : -31 - 52, "");
        onlineDir = "";
      }

      if (!onlineDir.equals("")) a(onlineDir, StringDecoder.getChars(103, ""));
      else
      {
        StringDecoder.getChars(Integer.parseInt("0") != 0 ? 1 : -19, "");
      }
    }
    catch (JSONException e )
    {
      StringDecoder.getChars(Integer.parseInt("0") != 0 ? 0 : 31 * 45, "");
      (Integer.parseInt("0") == 0 ? this : null).b = StringDecoder.getChars(4, "");
    }
  }

  @Override
  public void a(Map<String, String> toDownload)
  {
    // Both collaborators are looked up from ServiceLocator on each call rather than injected.
    MobilitiDataAdapter mobilitiDataAdapter = ServiceLocator.getInstance(MobilitiDataAdapter.class);
    SessionState sessionState = ServiceLocator.getInstance(Integer.parseInt("0") != 0 ? null : SessionState.class);

    // The value stored under the session id plus a suffix becomes the job's local directory;
    // clearToken removes a key built the same way from its identifier.
    String localDirectory = Integer.parseInt("0") == 0 ? mobilitiDataAdapter.get(sessionState.getSessionId() + StringDecoder.getChars(184, ""), false) : null;
    // The session id also serves as the remote directory for every request of the job.
    BrandingDownloadJob downloadJob = new BrandingDownloadJob(toDownload, localDirectory, sessionState.getSessionId());
    downloadJob.checkAndDownload();
  }

  /**
   * Forgets the stored branding version of an institution, so its branding is fetched anew rather than checked for
   * changes; the key is the one a(Map) reads for the current institution.
   */
  public void clearToken(Context context, String identifier)
  {
    ServiceLocator.getInstance(MobilitiDataAdapter.class).removeForKey(identifier + StringDecoder.getChars(184, ""));
  }

  /**
   * One batch of downloads; it owns the file-name map and the finished flag, while the counter
   * stays on the outer manager.
   */
  private class BrandingDownloadJob implements DownloadCompletionListener
  {
    /**
     * Asset client; its results come back as events to onResponse, not as return values.
     */
    private TenantAssetApi cache;
    private String localDirectory;
    private String remoteDirectory;
    /**
     * Maps the name requested from the server to the local name the file is saved under, which is
     * the key from the input map.
     */
    private Map<String, String> fileNameToKey;
    /**
     * Set once a failure ends the job, so later completions no longer touch the counter.
     */
    private boolean finished = false;

    public BrandingDownloadJob(Map<String, String> toDownload, String localDir, String remoteDirectory)
    {
      fileNameToKey = new HashMap<>();

      // Entries that yield the same file name keep only one key, since put replaces it; the count
      // in checkAndDownload follows this map's size, not the input's.
      for (Map.Entry<String, String> entry : toDownload.entrySet())
      {
        String[] fileNameTokens = entry.getValue().split("");
        String fileName = fileNameTokens[fileNameTokens.length-1];
        fileNameToKey.put(fileName, entry.getKey());
      }

      cache = ServiceLocator.getInstance(TenantAssetApi.class);
      localDirectory = localDir;
      this.remoteDirectory = remoteDirectory;
    }

    public final void checkAndDownload()
    {
      // Registering before the first request lets even an immediate response reach onResponse.
      ResponseFilterHandler responseFilterHandler = ServiceLocator.getInstance(ResponseFilterHandler.class);
      if (Integer.parseInt("0") == 0) {
        responseFilterHandler.register(this);
      }

      // Example: three distinct files set the count to 3, and c() runs only after three successful
      // completions. An empty map leaves it at 0 and sends no request.
      pendingCount = Integer.parseInt("0") != 0 ? pendingCount : fileNameToKey.size();

      String brandingDir = Integer.parseInt("0") != 0 ? null : AbstractBrandingDownloadManager.a(c_2);
      for (String fileName : fileNameToKey.keySet())
      {
        File targetFile = Integer.parseInt("0") != 0 ? null : new File(brandingDir + "" + fileNameToKey.get(fileName));
        // A local copy found under its key name is only checked for changes; a missing one is
        // fetched in full.
        if (targetFile.exists())
        {
          cache.getAssetIfModified(Integer.parseInt("0") != 0 ? null : localDirectory, remoteDirectory, fileName);
        }
        else
        {
          cache.getAsset(remoteDirectory, fileName);
        }
      }
    }

    @SuppressWarnings("unused")
	@Subscribe
    public void onResponse(BitmapErrorSpec bitmapErrorSpec)
    {
      if (bitmapErrorSpec.isSuccessful())
      {
        // The requested name is taken back from the response URL path and looked up in
        // fileNameToKey to find the local file name.
        Response imageResponse = bitmapErrorSpec.getRawHttpResponse();
        String path = Integer.parseInt("0") != 0 ? null : imageResponse.request().url().encodedPath();
        String fileName = path.split("")[path.split("").length-1];
        String mappedFileName = Integer.parseInt("0") != 0 ? null : fileNameToKey.get(fileName);
        BitmapSaveTask task = new BitmapSaveTask(this, mappedFileName);

        // The write runs off the calling thread; its outcome returns through onComplete.
        task.execute(bitmapErrorSpec.getResult());
      }
      else
      {
        // HTTP 304 answers a getAssetIfModified request for an unchanged file, so the local copy
        // stands and counts as success; any other failure, including one with no raw response,
        // ends the job.
        if (bitmapErrorSpec.getRawHttpResponse() != null && bitmapErrorSpec.getRawHttpResponse().code() == 304)
        {
          onComplete(true);
        }
        else {
            onComplete(false);
        }
      }
    }


    /*
     Uses synchronised on the lock object so that the counter is updated reliably for async calls.
     This ensures that once all the files have been processed that the cache manager is notified
     of completion.
     */
    @Override
    public void onComplete(boolean success)
    {
      if (!finished)
      {
    	ResponseFilterHandler responseFilterHandler = ServiceLocator.getInstance(ResponseFilterHandler.class);
        // One failure stops the whole job: the flag is set, c() runs at once and the job
        // unregisters, however many files are still pending.
        if (!success)
        {
          b = StringDecoder.getChars(Integer.parseInt("0") != 0 ? 1 : 3009, "");
          finished = ((Integer.parseInt("0") != 0 ? 0 : 1) != 0);
          (Integer.parseInt("0") != 0 ? null : BrandingCacheManager.this).c();
          responseFilterHandler.unregister(this);
          return;
        }

        synchronized (lock)
        {
          // Example: with a count of 2, one success leaves 1 and the next leaves 0, which calls
          // c() and unregisters the job.
          pendingCount = Integer.parseInt("0") != 0 ? 1 : pendingCount - 1;

          if (pendingCount == 0)
          {
            BrandingCacheManager.this.c();
            responseFilterHandler.unregister(this);
          }
        }

      }
      else
      {
        // A call after the job has finished sets b again without calling c() a second time.
        b = StringDecoder.getChars(Integer.parseInt("0") != 0 ? 1 : 4, "");
        if (!finished)
        {
          finished = true;
          BrandingCacheManager.this.c();
        }
      }
    }
  }

  /**
   * Background task to complete the saving of a bitmap as a PNG to disk.
   */
  private class BitmapSaveTask extends AsyncTask<Bitmap, Void, Boolean>
  {
    private DownloadCompletionListener callback;
    private String fileName;

    public BitmapSaveTask(DownloadCompletionListener callback, String fileName)
    {
      this.callback = callback;
      this.fileName = fileName;
    }

    @SuppressWarnings("unused")
	@Override
    public Boolean doInBackground(Bitmap... bitmaps)
    {
      // Only the first bitmap is used; a null one reports failure without touching the disk.
      Bitmap bitmapToSave = bitmaps[0];
      if (bitmapToSave == null) { return false; }

      // Named by the mapping key, so FileOutputStream truncates and replaces any earlier copy of
      // that asset.
      final File brandingImageFile = new File(AbstractBrandingDownloadManager.a(c_2) + File.separator + fileName);

      Boolean saved = null;
      FileOutputStream outStream = null;
      try
      {
        outStream = new FileOutputStream(brandingImageFile);
        // PNG is lossless, so the quality value of 100 does not change the output.
        bitmapToSave.compress(Bitmap.CompressFormat.PNG, 100, outStream);
        outStream.flush();
        saved = true;
      }
      catch (Exception e)
      {
        // Any exception while opening or writing marks the save as failed rather than propagating.
        R$1.toString(Integer.parseInt("0") != 0 ? null : "", 1953);
        saved = false;
      }
      finally
      {
        if (outStream != null)
        {
          try
          {
            // Closing always runs; if it fails, the method returns false even after a successful
            // write.
            outStream.close();
          }
          catch (IOException e)
          {
            // One lookup per outcome: unexpected throwable, saved, failed write
            if (saved == null)
            {
              R$1.toString(Integer.parseInt("0") != 0 ? null : "", 25);
            }
            else if (saved)
            {
              StringDecoder.getChars(Integer.parseInt("0") != 0 ? 59 : 60, "");
            }
            else
            {
              R$1.toString(Integer.parseInt("0") != 0 ? null : "", 96);
            }
            return false;
          }
        }
      }

      return saved;
    }

    /**
     * AsyncTask runs this on the main thread, so the job's onComplete receives the result there;
     * false ends the whole job.
     */
    @SuppressWarnings("unused")
	@Override
    public void onPostExecute(Boolean saveSuccessful)
    {
      callback.onComplete(saveSuccessful);
    }
  }

  /**
   * Links BitmapSaveTask to BrandingDownloadJob; onResponse also calls it directly for answers
   * that carry no bitmap.
   */
  interface DownloadCompletionListener
  {
    public void onComplete(boolean success);
  }
}
