/*
 * Contract for executing an EnOSRequest and returning the response type that request is
 * parameterized with, or throwing EnOSApiException.
 */
package com.drarator.enos.enosapi.sdk.client;

import com.drarator.enos.enosapi.common.exception.EnOSApiException;
import com.drarator.enos.enosapi.common.request.EnOSRequest;
import com.drarator.enos.enosapi.common.response.EnOSResponse;

public interface EnOSClient {

    public <T extends EnOSResponse> T execute(EnOSRequest<T> request) throws EnOSApiException;

    /**
     * Same as the single-argument form, with a timeoutSeconds value supplied on each call.
     */
    public <T extends EnOSResponse> T execute(EnOSRequest<T> request, Long timeoutSeconds) throws EnOSApiException;
    
}
