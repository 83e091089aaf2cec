/*
 * Models a push message as an action string plus a nested PushParams holding a path. The action is
 * stored as given and is not checked against the constants here; toString nests the params' own
 * toString inside quotes, printing null when params is unset.
 */
package com.pelmebex.base.bean;

public class PushMsgBean {

    /**
     * Compare incoming actions with these values, not with the constant names; the token-named
     * constant holds open_h5_with_params.
     */
    public static final String ACTION_OPEN_H5 = "open_h5";
    public static final String ACTION_OPEN_H5_WITH_TOKEN = "open_h5_with_params";
    public static final String ACTION_OPEN_NATIVE = "open_native";
    public static final String ACTION_LAUNCH_MINI_PROGRAM = "launch_mini_program";
    public static final String ACTION_LAUNCH_MALL_PROGRAM = "launch_mall_program";
    private String action;

    private PushParams params;

    public static class PushParams {

        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        @Override
        public String toString() {
            return "PushParams{" +
                    "path='" + path + '\'' +
                    '}';
        }
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public PushParams getParams() {
        return params;
    }

    public void setParams(PushParams params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return "PushMsgBean{" +
                "action='" + action + '\'' +
                ", params='" + params + '\'' +
                '}';
    }
}
