/*
 * Contract for a reversible string transform with paired encrypt and decrypt methods.
 */
package com.jalvadex.app.mrjx.util.encrypt;

/**
 * @desc 加密算法
 */
public interface IEncrypted {

    String encrypt(String content);

    String decrypt(String content);

}
