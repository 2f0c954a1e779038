/*
 * Supplies attachment content to the JavaBeans Activation framework from a stream, name and
 * content type that the caller sets beforehand.
 */
package com.telravel.gss.peregrine.service;

import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataSource;

public class AttachmentDataSource implements DataSource {
    protected String strContentType = null;
    protected String strName = null;
    protected InputStream dataInputStream = null;

    public void setContentType(String content_type) {
        strContentType = content_type;
    }

    public String getContentType() {
        return strContentType;
    }

    public void setName(String name) {
        strName = name;
    }

    public String getName() {
        return strName;
    }

    public void setInputStream(InputStream input_stream) {
        dataInputStream = input_stream;
    }

    /**
     * Returns the same stream that was set on every call rather than a fresh one; it is null until
     * setInputStream is called.
     */
    public InputStream getInputStream() {
        return dataInputStream;
    }

    /**
     * Returns null because this source supports reading only.
     */
    public OutputStream getOutputStream() {
        return null;
    }
}
