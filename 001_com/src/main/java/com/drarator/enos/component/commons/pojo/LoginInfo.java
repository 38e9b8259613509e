package com.drarator.enos.component.commons.pojo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class LoginInfo {

    private String host;

    private int port;

    private String username;

    private String password;

    private String keyFilePath;

    private String keyPassword;
}
