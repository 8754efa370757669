package app.web;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebPageClient extends WebViewClient
{
	public final FileChooserCallback chooser;
	public final WebView webView;
	
	public boolean urlLoaded;
	
	{
		urlLoaded = false;
	}
	
	public WebPageClient( FileChooserCallback chooser, WebView webView )
	{
		super();
		this.chooser = chooser;
		this.webView = webView;
	}
	
	/**
	 * Only the first navigation before a page finishes is loaded into this view. Later ones are
	 * dropped until onPageFinished resets urlLoaded. Redirects are left to the WebView; otherwise
	 * returning true keeps the WebView from handling the URL itself.
	 */
	@Override public final boolean shouldOverrideUrlLoading( WebView view, WebResourceRequest request )
	{
		Log.e( "WebActivity", "前端H5 shouldOverrideUrlLoading：" + request.getUrl() );
		if ( request.isRedirect() )
		{
			return false;
		}
		if ( ! urlLoaded )
		{
			view.loadUrl( String.valueOf( request.getUrl() ) );
			urlLoaded = true;
		}
		return true;
	}
	
	@Override public void onPageStarted( WebView view, String url, Bitmap favicon )
	{
		super.onPageStarted( view, url, favicon );
		Log.e( "WebActivity", "前端H5 onPageStarted：" + url );
		if ( null != ( chooser ) )
		{
			Log.e( "WebActivity", "前端H5 onWebPageLoadStart：" + url );
		}
	}
	
	@Override public final void onLoadResource( WebView view, String url )
	{
		super.onLoadResource( view, url );
		Log.e( "WebActivity", "前端H5 onLoadResource：" + url );
	}
	
	@Override public final void onPageFinished( WebView view, String url )
	{
		super.onPageFinished( view, url );
		Log.e( "WebActivity", "前端H5 onPageFinished：" + url );
		// Reset here so the next navigation is let through.
		urlLoaded = false;
		// The finish log is written only when progress is exactly 100.
		if ( 100 == webView.getProgress() )
		{
			if ( null != ( chooser ) )
			{
				Log.e( "WebActivity", "前端H5 onWebPageLoadFinish：" + chooser.activity.url );
			}
		}
	}
}
