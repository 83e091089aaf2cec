/*
 * Each call builds a separate ApolloClient for url, so callers that want one client per server
 * must keep the result. Requests go through the given OkHttpClient's connection pool.
 */
package oj

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import okhttp3.OkHttpClient

/**
 * Builds the GraphQL client for one server URL over the app's OkHttpClient (used by
 * BaseApiClient.getApolloClient), so GraphQL calls get the same interceptors as REST.
 */
object ApolloClientFactory {
    fun create(url: String, okHttpClient: OkHttpClient): ApolloClient =
        ApolloClient.Builder()
            .serverUrl(url)
            .okHttpClient(okHttpClient)
            .build()
}
