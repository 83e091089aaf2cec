/*
 * Declares a type key string, three int type codes, and GraphQL and REST string getters.
 */
package sj;

public interface NetworkEnvironment {

    String typeKey = "network_environment_type";

    int typeDefault = 0;

    int typeTest = 1;

    int typePreview = 2;

    String getGraphql();

    String getRest();

}
