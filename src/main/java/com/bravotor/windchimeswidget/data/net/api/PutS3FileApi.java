/*
 * Describes a form request to an S3-style storage host whose fields carry a presigned POST policy.
 * The constructor copies the acl, bucket, key, algorithm, credential, signature, date, content
 * type and policy from a policy response. The renamed fields become form keys such as
 * x-amz-signature. getHost points at the configured S3 base URL, and getApi targets the bucket
 * path.
 */
package com.bravotor.windchimeswidget.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;
import com.bravotor.lib_base.config.MyBaseConfig;

import java.io.File;

public class PutS3FileApi implements IRequestApi, IRequestHost, IRequestType {

    public class PutS3FileDTO {

    }

    /**
     * HttpRename sets the exact form field name, which is needed because names like
     * x-amz-credential are not valid Java identifiers.
     */
    @HttpRename("acl")
    private String acl;
    @HttpRename("bucket")
    private String bucket;
    @HttpRename("key")
    private String key;
    @HttpRename("x-amz-algorithm")
    private String xamzalgorithm;
    @HttpRename("x-amz-credential")
    private String xamzcredential;
    @HttpRename("x-amz-signature")
    private String xamzsignature;
    @HttpRename("x-amz-date")
    private String xamzdate;
    @HttpRename("policy")
    private String policy;

    @HttpRename("Content-Type")
    private String contentType;


    /**
     * Every form value comes from the policy data, so the policy must be fetched first; for
     * example, a bucket of "media" makes getApi return "/media".
     */
    public PutS3FileApi(File file, GetS3PolicyApi.GetS3PolicyDTO.DataDTO data) {
        this.bucket = data.getBucket();
        this.xamzdate = data.getXamzdate();
        this.xamzsignature = data.getXamzsignature();
        this.acl = data.getAcl();
        this.xamzalgorithm = data.getXamzalgorithm();
        this.key = data.getKey();
        this.xamzcredential = data.getXamzcredential();
        this.contentType = data.getContentType();
        this.policy = data.getPolicy();

    }

    @NonNull
    @Override
    public String getHost() {
        return MyBaseConfig.getS3BaseUrl();
    }

    @NonNull
    @Override
    public String getApi() {
        return "/" + bucket;
    }


    /**
     * 获取请求正文类型
     */
    @NonNull
    @Override
    public IRequestBodyStrategy getBodyType() {
        // FORM sends the fields as form parameters rather than as a JSON body.
        return RequestBodyType.FORM;
    }
}
