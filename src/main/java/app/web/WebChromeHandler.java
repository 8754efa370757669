/*
 * Handles WebView browser-side events for a WebActivity: file chooser requests, page permission
 * requests, load progress and console logging. onShowFileChooser stores the request's callback on
 * the activity, where FileChooserCallback later answers it, and either asks for storage permission
 * or opens the picture selector directly. Progress drives the optional progress bar and, at 100,
 * re-enables network images.
 */
package app.web;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.ad.PermissionDialogHelper;

import com.bravotor.lib_base.WebActivity;
import com.bravotor.lib_base.config.PermissionCode;

public final class WebChromeHandler extends WebChromeClient
{
	public final WebActivity activity;
	public final ProgressBar progressBar;
	public final WebView webView;
	
	public WebChromeHandler( final WebActivity activity, final ProgressBar progressBar, final WebView webView )
	{
		super();
		this.activity = activity;
		this.progressBar = progressBar;
		this.webView = webView;
	}
	
	@Override public final boolean onShowFileChooser( WebView webView, ValueCallback< Uri[] > filePathCallback, FileChooserParams fileChooserParams )
	{
		// A pending callback is answered with null first, since WebView waits for each chooser
		// callback to be answered before it shows another chooser.
		if ( null != activity.filePathCallback )
		{
			activity.filePathCallback.onReceiveValue( null );
			activity.filePathCallback = null;
		}
		
		activity.filePathCallback = filePathCallback;
		if ( ! activity.hasPermissions( PermissionCode.STORAGE_CODE ) )
		{
			final String message = "选择相册图片,需要您提供存储访问权限";
			PermissionDialogHelper.responseCache.showPermissionTip( activity, message );
			activity.requestPermissions( message, PermissionCode.STORAGE_CODE );
		}
		else
		{
			activity.openPictureSelector();
		}
		// Returning true tells WebView the app takes over the request and will call
		// filePathCallback itself.
		return true;
	}
	
	@Override public final void onPermissionRequest( PermissionRequest request )
	{
		Log.e( "WebActivity", "前端H5 onPermissionRequest：" + request );
		final PermissionRequest permissionRequest = request;
		final String[] resources = permissionRequest.getResources();
		// Allow grants every requested resource; the negative button or cancelling the dialog
		// denies the request.
		new AlertDialog.Builder( webView.getContext() )
				.setMessage( "网页 " + permissionRequest.getOrigin() + " 请求使用：" + TextUtils.join( "、", resources ) )
				.setPositiveButton( "允许", new DialogInterface.OnClickListener()
				{
					@Override public void onClick( DialogInterface dialog, int which ) { permissionRequest.grant( resources ); }
				} )
				.setNegativeButton( "拒绝", new DialogInterface.OnClickListener()
				{
					@Override public void onClick( DialogInterface dialog, int which ) { permissionRequest.deny(); }
				} )
				.setOnCancelListener( new DialogInterface.OnCancelListener()
				{
					@Override public void onCancel( DialogInterface dialog ) { permissionRequest.deny(); }
				} )
				.show();
	}
	
	@Override public final void onProgressChanged( final WebView view, final int progress )
	{
		Log.e( "WebActivity", "前端H5 onProgressChanged：" + progress );
		// progressBar may be null, so each use is guarded.
		if ( null != ( progressBar ) )
		{
			progressBar.setProgress( progress );
		}
		if ( 100 == progress )
		{
			if ( null != ( progressBar ) )
			{
				progressBar.setVisibility( View.GONE );
			}
			// Once loading completes, network images are allowed to load.
			webView.getSettings().setBlockNetworkImage( false );
		}
		super.onProgressChanged( view, progress );
	}
	
	@Override public final boolean onConsoleMessage( ConsoleMessage consoleMessage )
	{
		Log.e( "WebActivity", "前端H5日志打印：" + consoleMessage.messageLevel() + ": " + consoleMessage.message() + " - " + consoleMessage.sourceId() + " - " + consoleMessage.lineNumber() );
		// Logs every console message, then keeps the default handling.
		return super.onConsoleMessage( consoleMessage );
	}
}
