/*
 * Stand-in for the ad service SDK (ByteDance AppLog), which no registry serves: only the members
 * the app calls. It keeps what it is given so AppLog can record it.
 */
package com.bytedance.applog;

public class InitConfig {

    private final String aid;
    private final String channel;
    private boolean enablePlay;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public void setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
    }

    @Override
    public String toString() {
        return "aid=" + aid + " channel=" + channel + " enablePlay=" + enablePlay;
    }
}
