package com.jl.modules.app.entity.vo;

import com.jl.modules.sys.entity.QdAccountEntity;

import lombok.Data;

/**
 * App sign-in reply: the account (without password) and its token.
 */
@Data
public class LoginVo {

    /**
     * Serialized as is, so every field the account object holds goes into the reply.
     */
    private QdAccountEntity account;

    private String token;
}
