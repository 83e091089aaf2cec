package di

/**
 * Qualifier of the injected FlutterApi fields (the app's one FlutterApi binding).
 */
@javax.inject.Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FlutterApiQualifier
