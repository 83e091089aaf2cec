/*
 * Routes Retrofit body conversion per service method: a method carrying a RequestConverter or
 * ResponseConverter annotation whose format is XML gets a TikXml converter, and every other method
 * gets a Gson converter. Both delegate factories are built once in init and reused for every
 * lookup. getInstance builds a new factory on each call rather than sharing one.
 */
package app.converter

import com.pelmebex.network.bean.ConverterFormat
import com.pelmebex.network.bean.RequestConverter
import com.pelmebex.network.bean.ResponseConverter
import com.tickaroo.tikxml.retrofit.TikXmlConverterFactory
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Picks the XML converter for calls marked with the XML format, otherwise Gson.
 **/
class MultiConverterFactory : Converter.Factory() {
    var gsonFactory: Converter.Factory
    var xmlFactory: Converter.Factory

    companion object {
        @JvmStatic
        fun getInstance(): MultiConverterFactory {
            return MultiConverterFactory()
        }
    }

    init {
        gsonFactory = GsonConverterFactory.create()
        xmlFactory = TikXmlConverterFactory.create()
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // Only method annotations are scanned, not parameter annotations. The first
        // RequestConverter with XML format returns at once, while one with any other format lets
        // the loop go on and ends in the Gson path.
        for (annotation in methodAnnotations) {
            if (annotation is RequestConverter) {
                val requestAnnotation = annotation as RequestConverter
                val format = requestAnnotation.format
                if (format === ConverterFormat.XML) {
                    return xmlFactory.requestBodyConverter(
                        type,
                        parameterAnnotations,
                        methodAnnotations,
                        retrofit
                    )
                }
            }
        }

        // Gson is the fallback for methods with no annotation and for methods whose annotation
        // names a non-XML format.
        return gsonFactory.requestBodyConverter(
            type,
            parameterAnnotations,
            methodAnnotations,
            retrofit
        )
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Retrofit passes the method's annotations here, so a ResponseConverter on the method
        // picks the format.
        for (annotation in annotations) {
            if (annotation is ResponseConverter) {
                val requestAnnotation = annotation
                val format = requestAnnotation.format
                if (format === ConverterFormat.XML) {
                    return xmlFactory.responseBodyConverter(type, annotations, retrofit)
                }
            }
        }
        return gsonFactory.responseBodyConverter(type, annotations, retrofit)
    }
}
