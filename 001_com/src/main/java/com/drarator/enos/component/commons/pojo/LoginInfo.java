/*
 * Host, port and login credentials, a password or a key file with its passphrase, assembled
 * through a builder.
 */
package com.drarator.enos.component.commons.pojo;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class LoginInfo {

    private String host;

    private int port;

    private String username;

    private String password;

    private String keyFilePath;

    private String keyPassword;
}
