/*
 * Maps school subjects, held as Chinese name constants, to icon image URLs, and exposes the three
 * basic subjects as a shared array. Icons come from three colour variants (green, blue and purple)
 * of one resource path, with green used for any subject not listed, including SCIENCE, and for
 * null. The constants and the array are static, so the singleton INSTANCE only adds
 * instance-method access to them.
 */
package com.pelmebex.base.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 学科配置
 */
public final class SubjectConfig {

    /**
     * Singleton for instance-style access; it holds no state of its own.
     */
    public static final SubjectConfig INSTANCE = new SubjectConfig();

    /**
     * Private so INSTANCE is the only object created.
     */
    private SubjectConfig() {}

    @NonNull
    public static final String CHINESE = "语文";
    @NonNull
    public static final String MATH = "数学";
    @NonNull
    public static final String ENGLISH = "英语";
    @NonNull
    public static final String PHYSICS = "物理";
    @NonNull
    public static final String CHEMISTRY = "化学";
    @NonNull
    public static final String BIOLOGY = "生物";
    @NonNull
    public static final String POLITICS = "政治";
    @NonNull
    public static final String HISTORY = "历史";
    @NonNull
    public static final String GEOGRAPHY = "地理";
    @NonNull
    public static final String SCIENCE = "科学";

    /**
     * 基础学科（语文、数学、英语）
     */
    @NonNull
    public static final String[] BASIC_SUBJECTS = new String[]{
            CHINESE, MATH, ENGLISH
    };

    @NonNull
    public final String[] getBasicSubjects() {
        // Returns the static array itself, not a copy, so every caller sees the same elements.
        return BASIC_SUBJECTS;
    }

    @NonNull
    public final String getSubjectIcon(@Nullable String subject) {
        // Needed because a switch on a null String throws NullPointerException.
        if (subject != null) {
            // Chinese, history, geography and politics get green; math, physics, chemistry and
            // biology get blue; English alone gets purple.
            switch (subject) {
                case CHINESE -> {
                    return "https://static.example/resources/img_subject_green.png";
                }
                case MATH -> {
                    return "https://static.example/resources/img_subject_blue.png";
                }
                case ENGLISH -> {
                    return "https://static.example/resources/img_subject_purple.png";
                }
                case HISTORY -> {
                    return "https://static.example/resources/img_subject_green.png";
                }
                case PHYSICS -> {
                    return "https://static.example/resources/img_subject_blue.png";
                }
                case CHEMISTRY -> {
                    return "https://static.example/resources/img_subject_blue.png";
                }
                case BIOLOGY -> {
                    return "https://static.example/resources/img_subject_blue.png";
                }
                case GEOGRAPHY -> {
                    return "https://static.example/resources/img_subject_green.png";
                }
                case POLITICS -> {
                    return "https://static.example/resources/img_subject_green.png";
                }
            }
            // Fallback for recognised constants without a case, such as SCIENCE, and for any other
            // text.
            return "https://static.example/resources/img_subject_green.png";
        }
        return "https://static.example/resources/img_subject_green.png";
    }
}
