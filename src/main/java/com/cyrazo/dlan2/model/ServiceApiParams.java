/*
 * Immutable triple of path, port and version that BeRequestBuilder joins into a URL as port, path,
 * version.
 */
package com.cyrazo.dlan2.model;

public class ServiceApiParams
{
    public final String Path;
    public final int Port;
    public final String Version;

    public ServiceApiParams(String serviceApi_Path, int serviceApi_Port, String serviceApi_Version)
    {
        Path = serviceApi_Path;
        Port = serviceApi_Port;
        Version = serviceApi_Version;
    }
}
