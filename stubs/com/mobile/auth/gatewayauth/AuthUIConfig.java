/*
 * Stand-in for the mobile one-click login SDK (com.mobile.auth.gatewayauth): the look of the SDK's
 * login page. The builder keeps every value the app sets, by the setter's name; no page is shown in
 * this build (see PhoneNumberAuthHelper).
 */
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AuthUIConfig {

    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public Builder setAppPrivacyOne(String name, String url) {
            values.put("appPrivacyOne", new Object[]{name, url});
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            values.put("appPrivacyTwo", new Object[]{name, url});
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            values.put("appPrivacyColor", new Object[]{baseColor, protocolColor});
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            values.put("privacyState", checked);
            return this;
        }

        public Builder setNavReturnImgDrawable(Drawable drawable) {
            values.put("navReturnImgDrawable", drawable);
            return this;
        }

        public Builder setNavReturnImgPath(String path) {
            values.put("navReturnImgPath", path);
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            values.put("switchAccHidden", hidden);
            return this;
        }

        public Builder setLogBtnToastHidden(boolean hidden) {
            values.put("logBtnToastHidden", hidden);
            return this;
        }

        public Builder setNavText(String text) {
            values.put("navText", text);
            return this;
        }

        public Builder setNavHidden(boolean hidden) {
            values.put("navHidden", hidden);
            return this;
        }

        public Builder setNavColor(int color) {
            values.put("navColor", color);
            return this;
        }

        public Builder setNumberSizeDp(int size) {
            values.put("numberSizeDp", size);
            return this;
        }

        public Builder setNumberColor(int color) {
            values.put("numberColor", color);
            return this;
        }

        public Builder setWebNavTextColor(int color) {
            values.put("webNavTextColor", color);
            return this;
        }

        public Builder setStatusBarColor(int color) {
            values.put("statusBarColor", color);
            return this;
        }

        public Builder setWebNavColor(int color) {
            values.put("webNavColor", color);
            return this;
        }

        public Builder setWebViewStatusBarColor(int color) {
            values.put("webViewStatusBarColor", color);
            return this;
        }

        public Builder setWebNavReturnImgPath(String path) {
            values.put("webNavReturnImgPath", path);
            return this;
        }

        public Builder setLightColor(boolean light) {
            values.put("lightColor", light);
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable drawable) {
            values.put("checkedImgDrawable", drawable);
            return this;
        }

        public Builder setWebNavTextSizeDp(int size) {
            values.put("webNavTextSizeDp", size);
            return this;
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            values.put("authPageActIn", new Object[]{enterAnim, exitAnim});
            return this;
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            values.put("authPageActOut", new Object[]{enterAnim, exitAnim});
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            values.put("vendorPrivacyPrefix", prefix);
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            values.put("vendorPrivacySuffix", suffix);
            return this;
        }

        public Builder setPageBackgroundDrawable(Drawable drawable) {
            values.put("pageBackgroundDrawable", drawable);
            return this;
        }

        public Builder setPageBackgroundPath(String path) {
            values.put("pageBackgroundPath", path);
            return this;
        }

        public Builder setLogoImgPath(String path) {
            values.put("logoImgPath", path);
            return this;
        }

        public Builder setLogoWidth(int width) {
            values.put("logoWidth", width);
            return this;
        }

        public Builder setLogoHeight(int height) {
            values.put("logoHeight", height);
            return this;
        }

        public Builder setLogoOffsetY(int offset) {
            values.put("logoOffsetY", offset);
            return this;
        }

        public Builder setNumFieldOffsetY(int offset) {
            values.put("numFieldOffsetY", offset);
            return this;
        }

        public Builder setSloganOffsetY(int offset) {
            values.put("sloganOffsetY", offset);
            return this;
        }

        public Builder setSloganTextSizeDp(int size) {
            values.put("sloganTextSizeDp", size);
            return this;
        }

        public Builder setSloganTextColor(int color) {
            values.put("sloganTextColor", color);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String path) {
            values.put("logBtnBackgroundPath", path);
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            values.put("logBtnTextColor", color);
            return this;
        }

        public Builder setLogBtnOffsetY(int offset) {
            values.put("logBtnOffsetY", offset);
            return this;
        }

        public Builder setLogBtnHeight(int height) {
            values.put("logBtnHeight", height);
            return this;
        }

        public Builder setLogBtnTextSizeDp(int size) {
            values.put("logBtnTextSizeDp", size);
            return this;
        }

        public Builder setLogBtnText(String text) {
            values.put("logBtnText", text);
            return this;
        }

        public Builder setSwitchOffsetY(int offset) {
            values.put("switchOffsetY", offset);
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            values.put("screenOrientation", orientation);
            return this;
        }

        public Builder setProtocolGravity(int gravity) {
            values.put("protocolGravity", gravity);
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(values);
        }
    }
}
