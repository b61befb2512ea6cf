// Stand-in for xUtils 2's RequestParams: the request body (an org.apache.http entity) and its content type.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

import java.io.IOException;
import java.io.OutputStream;

public class RequestParams {
    private HttpEntity entity;
    private String contentType;

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setBodyEntity(HttpEntity entity) {
        this.entity = entity;
    }

    public String getContentType() {
        return contentType;
    }

    public void writeBody(OutputStream out) throws IOException {
        if (entity != null) entity.writeTo(out);
    }
}
