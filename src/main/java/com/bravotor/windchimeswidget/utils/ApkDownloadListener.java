/*
 * Two setups share three Object fields. The PackageInfo constructor supports checks of an
 * installed package's version and signing key. The FontsUtils constructor makes the class an
 * EasyHttp download listener that writes progress and the saved path into a FontVO. Each method
 * casts the fields to the types its own constructor stored, so calling a method meant for the
 * other setup throws ClassCastException.
 */
package com.bravotor.windchimeswidget.utils;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.hjq.http.listener.OnDownloadListener;

import java.io.File;

import sdk.BizContext;
import sign.SignatureUtils;
import stat.MediaStat;

public final class ApkDownloadListener  implements OnDownloadListener {
    public final Object target;
    public final int retries;
    public final Object extra;

    public ApkDownloadListener(int newVersion, String publicKey, PackageInfo mInstalledApkInfo) {
        this.target = mInstalledApkInfo;
        this.retries = newVersion;
        this.extra = publicKey;
    }

    /**
     * 判断 runtime 版本 是否为 最新版本 之前的版本
     */
    public boolean isOlderThanRequired() {
        // True when the installed versionCode is below the stored required version: versionCode 41
        // against 42 gives true, and 42 against 42 gives false.
        return ((PackageInfo) target).versionCode < retries;
    }

    /**
     * 验证 runtime 签名 是否 被换过
     */
    public boolean verifySignatures(BizContext context){
        boolean verifyResult = false;
        Signature[] signatures = ((PackageInfo) target).signatures;
        if (signatures != null && signatures.length != 0) {
            for (Signature sig : signatures) {
                String forPublicKey = SignatureUtils.getPublicKey(context, sig.toByteArray());
                // Returns true at the first signature whose derived key is non-null and differs
                // from the expected key, after reporting it. Null keys are skipped, and a null or
                // empty signature array returns false.
                if (forPublicKey != null && !TextUtils.equals(forPublicKey,(String) extra)) {
                    String vendorName = "biz";
                    String eName = "PublicKeyUnmatch";
                    String vendorDetail = "Got " + forPublicKey + ", expected " + (String) extra;
                    // 报错：公钥不匹配
                    MediaStat.reportError(
                            context,
                            vendorName,
                            eName,
                            vendorDetail
                    );
                    verifyResult=true;
                    break;
                }
            }
        }
        return verifyResult;
    }

    @Override
    public void onDownloadEnd(File target) {
        FontsUtils fontsUtils = (FontsUtils) extra;
        // Drops any pending 57103 message before reposting it 12 seconds later, so downloads
        // ending within that window lead to a single delivery.
        fontsUtils.mainHandler.removeMessages(57103);
        fontsUtils.mainHandler.sendEmptyMessageDelayed(57103, 12000L);
    }

    @Override
    public void onDownloadFail(File target, Throwable e) {
        e.printStackTrace();
        try {
            target.delete();
        } catch (Exception exception) { }
        // Both branches leave a negative progress as the failure mark: retries 0 gives -1, retries
        // -2 gives -3, and any positive value gives -1.
        if (retries <= 0) {
            ((FontVO) this.target).downloadProgress = (retries - 1);
        } else {
            ((FontVO) this.target).downloadProgress = (-1);
        }
    }

    @Override
    public void onDownloadProgressChange(File target, int progress) {
        ((FontVO) this.target).downloadProgress = progress;
    }

    @Override
    public void onDownloadSuccess(File target) {
        ((FontVO) this.target).filePath = target.getAbsolutePath();
        ((FontVO) this.target).downloadProgress = 100;
    }

    @Override
    public void onDownloadStart(File target) {}

    public ApkDownloadListener(FontsUtils fontsUtils, FontVO fontVO, int progress) {
        this.extra = fontsUtils;
        this.target = fontVO;
        this.retries = progress;
    }
}
