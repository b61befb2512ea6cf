// Stand-in for xUtils 2's RequestParams: query-string parameters, form body parameters or a body
// entity (org.apache.http), and the body's content type.
package com.lidroid.xutils.http;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    private final List<String[]> query = new ArrayList<>();
    private final List<String[]> body = new ArrayList<>();
    private HttpEntity entity;
    private String contentType;

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void addQueryStringParameter(String name, String value) {
        query.add(new String[]{name, value});
    }

    public void addBodyParameter(String name, String value) {
        body.add(new String[]{name, value});
    }

    public void setBodyEntity(HttpEntity entity) {
        this.entity = entity;
    }

    public String getQueryString() {
        return encode(query);
    }

    public String getContentType() {
        if (contentType != null) return contentType;
        Header h = entity == null ? null : entity.getContentType();
        return h != null ? h.getValue() : "application/x-www-form-urlencoded; charset=UTF-8";
    }

    public void writeBody(OutputStream out) throws IOException {
        if (entity != null) entity.writeTo(out);
        else out.write(encode(body).getBytes("UTF-8"));
    }

    private static String encode(List<String[]> pairs) {
        StringBuilder sb = new StringBuilder();
        try {
            for (String[] p : pairs) {
                if (sb.length() > 0) sb.append('&');
                sb.append(URLEncoder.encode(p[0], "UTF-8")).append('=').append(p[1] == null ? "" : URLEncoder.encode(p[1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        return sb.toString();
    }
}
