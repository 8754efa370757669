/*
 * Delivers a media picker's result to the WebView file chooser request stored on the WebActivity.
 * The first selected item's path becomes a file Uri passed to filePathCallback, while an empty
 * selection or a cancel passes null. Each path clears filePathCallback afterwards, so the same
 * request is not answered twice from here.
 */
package app.web;

import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;
import app.picker2.MediaSelectCallback;

import com.luck.picture.lib.entity.LocalMedia;
import com.bravotor.lib_base.WebActivity;

import java.io.File;
import java.util.ArrayList;

public final class FileChooserCallback implements MediaSelectCallback
{
	public final WebActivity activity;
	
	public FileChooserCallback( WebActivity activity ) { this.activity = activity; }
	
	@Override public void onSelected( ArrayList selectedList )
	{
		if ( selectedList != null && ! selectedList.isEmpty() )
		{
			// Only the first item is used, even when several are selected.
			final Uri selectedFileUri = UriUtils.file2Uri( new File( ( (LocalMedia) selectedList.get( 0 ) ).getAvailablePath() ) );
			if ( null != activity.filePathCallback )
			{
				activity.filePathCallback.onReceiveValue( new Uri[]{ selectedFileUri } );
			}
			activity.filePathCallback = null;
		}
		else // 未选文件
		{
			if ( null != activity.filePathCallback )
			{
				activity.filePathCallback.onReceiveValue( null );
			}
			activity.filePathCallback = null;
		}
	}
	
	@Override public void onCancel()
	{
		if ( null != ( activity.filePathCallback ) )
		{
			activity.filePathCallback.onReceiveValue( null );
		}
		activity.filePathCallback = null;
	}
}
