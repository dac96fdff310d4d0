/*
 * Builds a request in two nested parts through setters only; the fields are private with no
 * getters, so they are read by field reflection, as a field-based JSON serializer does, and any
 * field never set keeps its default.
 */
package com.rensalia.timer.wxapi.Bean;

/**
 * What the app posts to the user service: a signed head and a body holding the request's data.
 */
public class BasicPostBean {
    private HeadBean head;
    private BodyBean body;

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Command number, nonce string, timestamp and signature of the request.
     */
    public static class HeadBean {
        private int cmd;
        private String noncestr;
        private String timestamp;
        private String sign;

        public void setCmd(int cmd) {
            this.cmd = cmd;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    public static class BodyBean {
        private int errcode;
        private String errmsg;
        /**
         * Typed Object, so any payload type can be carried.
         */
        private Object data;

        public void setErrcode(int errcode) {
            this.errcode = errcode;
        }

        public void setErrmsg(String errmsg) {
            this.errmsg = errmsg;
        }

        public void setData(Object data) {
            this.data = data;
        }
    }
}
