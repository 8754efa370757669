/*
 * Packs several unrelated small jobs into one Runnable, picked by the type code: loading an
 * express ad, posting a login token request, running a task and then counting down, showing a
 * toast, uploading a data report, fetching an advertising identifier, attaching a container and
 * showing an express ad. Each branch casts arg1 and arg2 to the types it needs, so the type code
 * must be paired with matching objects or run throws ClassCastException. Results leave through
 * static fields, handler posts or the held objects, never through a return value.
 */
package app.ads.gdt;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import app.ad.PermissionDialogHelper;
import app.config.AppConfigProvider;
import app.oaid.HmsOaidFetcher;
import app.oaid.OaidCallbackTask;
import app.ads.mediation2.AdContainerBinder;
import app.report.DataReportUploader;
import app.uri.UriStreamOpener;

import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.blankj.utilcode.util.a_2;
import com.github.gzuliyujiang.oaid.OAIDException;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.qq.e.ads.LiteAbstractAD;
import com.bravotor.lib_base.base.MineTokenListener;
import com.bravotor.windchimeswidget.ui.fragment.MineFragment;
import com.tencent.bugly.proguard.r;
import com.umeng.commonsdk.utils.UMUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchTask implements Runnable {
   public final int type;
   public final Object arg1;
   public final Object arg2;

   /**
    * The first argument is stored in arg2 and the second in arg1, so for type 0 the caller passes
    * the holder first and the context second.
    */
   public DispatchTask(Object first, Object second, int type) {
      this.type = type;
      this.arg2 = first;
      this.arg1 = second;
   }

   /**
    * Shortcut for the toast branch: type 3 with the context in arg1 and the message in arg2.
    */
   public DispatchTask(Context context, String message) {
      this.type = 3;
      this.arg1 = context;
      this.arg2 = message;
   }

   @Override
   public final void run() {
      switch (type) {
         case 0:
            ExpressAdHolder expressHolder = (ExpressAdHolder)arg2;
            Context loadContext = (Context)arg1;
            // Loading uses the application context, but the report below gets the original context
            // object.
            loadContext = loadContext.getApplicationContext();
            expressHolder.loadAd(loadContext);
            String taskName = DispatchTask.class.getName();
            AdLoadReporter.report((Context)arg1, taskName);
            break;
         case 1:
            MineTokenListener tokenListener = (MineTokenListener)arg2;
            JSONObject request = new JSONObject();

            try {
               // If the token cannot be put, the run ends without sending anything.
               request.putOpt("token", (String)arg1);
            } catch (JSONException e) {
               return;
            }

            MineFragment fragment = tokenListener.fragment;

            try {
               // A JSONException while adding the app key or verify id skips the post and the log
               // with no other trace.
               request.putOpt("appkey", UMUtils.getAppkey(fragment.context));
               request.putOpt("verifyId", fragment.verifier.getVerifyId(fragment.context));
               // The response body is only written to the debug log and is not kept.
               String score = PermissionDialogHelper.postJsonForBody(request);
               StringBuilder logBuilder = new StringBuilder("友盟 获取登录质量分");
               String logText = logBuilder.append(score).toString();
               Log.d("robin", logText);
            } catch (JSONException e) {
            }
            break;
         case 2:
            // runs the wrapped task, then lowers the pending count under its lock
            ((Runnable)arg1).run();
            r counter = (r)arg2;
            synchronized (counter.h) {
               counter.i -= 1;
            }
            break;
         case 3:
            // The instance is fetched but not used in this branch.
            AppConfigProvider.getInstance();
            Context toastContext = (Context)arg1;
            String toastText = (String)arg2;
            Context toastAppContext = toastContext.getApplicationContext();
            // Duration 0 is Toast.LENGTH_SHORT, and the application context lets the toast outlive
            // the caller's activity.
            Toast toast = Toast.makeText(toastAppContext, toastText, 0);
            toast.show();
            // The shown text is also stored in a static field.
            UriStreamOpener.lastMessage = toastText;
            break;
         case 4:
            Object reportOutcome = null;

            DataReportResult result;
            // Any Throwable from the remote call becomes a failed result whose resultCode is a
            // fixed prefix plus the full stack trace, so a failure still leaves a result in the
            // static field.
            try {
               result = ((DataReportService)((DataReportUploader)arg2).reportService).reportData((DataReportRequest)arg1);
               reportOutcome = result;
            } catch (Throwable error) {
               result = new DataReportResult();
               result.success = false;
               StringWriter traceWriter = new StringWriter();
               PrintWriter tracePrinter = new PrintWriter(traceWriter);
               error.printStackTrace(tracePrinter);
               StringBuilder codeBuilder = new StringBuilder("static data rpc upload error, ");
               String trace = traceWriter.toString();
               result.resultCode = codeBuilder.append(trace).toString();
               StringWriter secondWriter = new StringWriter();
               PrintWriter secondPrinter = new PrintWriter(secondWriter);
               error.printStackTrace(secondPrinter);
               secondWriter.toString();
               reportOutcome = result;
            }

            // The outcome goes to one shared static field, so each later report overwrites it.
            DataReportUploader.reportResult = (DataReportResult)reportOutcome;
            break;
         case 5:
            AppConfigProvider idListener = (AppConfigProvider)arg1;
            HmsOaidFetcher fetcher = (HmsOaidFetcher)arg2;
            Handler handler = fetcher.handler;

            AdvertisingIdClient.Info info;
            try {
               // This lookup runs on whatever thread executes the task; every outcome is posted
               // through the fetcher's handler, so the listener runs on that handler's thread.
               info = AdvertisingIdClient.getAdvertisingIdInfo(fetcher.context);
               // A null info and limited ad tracking both end the task with an OAIDException
               // posted to the listener, and no identifier is delivered.
               if (info == null) {
                  OAIDException nullInfoError = new OAIDException("Advertising identifier info is null");
                  handler.post(new a_2(idListener, nullInfoError, 4));
                  return;
               }

               if (info.isLimitAdTrackingEnabled()) {
                  OAIDException limitedError = new OAIDException("User has disabled advertising identifier");
                  handler.post(new a_2(idListener, limitedError, 4));
                  return;
               }

               String id = info.getId();
               // Only the success path posts an OaidCallbackTask carrying the id.
               handler.post(new OaidCallbackTask(idListener, id, 1));
            } catch (IOException ioError) {
               OAIDException wrappedError = new OAIDException(ioError);
               handler.post(new a_2(idListener, wrappedError, 4));
            }
            break;
         case 6:
            ((AdContainerBinder)arg2).attachTo((ViewGroup)arg1);
            break;
         default:
            // Default branch: shows the express ad on the given activity if one has been loaded.
            ExpressAdHolder adHolder = (ExpressAdHolder)arg2;
            Activity activity = (Activity)arg1;
            if (adHolder.ad != null) {
               // For server bidding the ad's own eCPM is set back as its bid price before it is
               // shown.
               if (adHolder.loader.isServerBidding()) {
                  LiteAbstractAD biddingAd = adHolder.ad;
                  biddingAd.setBidECPM(biddingAd.getECPM());
               }

               adHolder.ad.showAD(activity);
            }
      }

   }
}
