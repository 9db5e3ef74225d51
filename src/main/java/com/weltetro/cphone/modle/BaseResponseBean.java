package com.weltetro.cphone.modle;

import java.io.Serializable;

/**
 * A reply or push from the server, posted on EventBus. code 200 means success; data is the JSON
 * text of the payload (an object or an array).
 */
public class BaseResponseBean implements Serializable {

    private String cmd;
    private int code;
    private String msg;
    private String data;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
