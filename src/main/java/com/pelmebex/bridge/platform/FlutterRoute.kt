/*
 * Each constant stores only its path string. A constant can be renamed without changing its route,
 * but editing a path changes the value the Flutter host screen receives.
 */
package com.pelmebex.bridge.platform

/**
 * The Flutter pages that the app opens, each by its route path. The path goes to the Flutter host
 * screen (/app/flutter_main_act) as its "flutterPath" extra.
 */
enum class FlutterRoute(val path: String) {
    modelDetail("/model/detail"),
    modelSeries("/model/series"),
    modelSeriesDetail("/model/series/detail"),
    modelCollect("/model/collect"),
    search("/search"),
    courseDetail("/course/detail"),
    deviceDetail("/device/detail"),
    deviceWorkInfo("/device/workInfo"),
    calibrationEntry("/device/calibration/entry"),
    textModeling("/modeling/text"),
    imageModeling("/modeling/image"),
    textModelingProgress("/modeling/text/progress"),
    textSealEntry("/modeling/textSeal/entry"),
    signModel("/modeling/sign"),
    doodleRecord("/modeling/doodle/record"),
    invitePrint("/invite/print"),
    pageTest("/page/test");
}
