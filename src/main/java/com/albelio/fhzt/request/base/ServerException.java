/*
 * Unchecked exception that carries a numeric code alongside its message text.
 */
package com.albelio.fhzt.request.base;

public class ServerException extends RuntimeException{

    public int code;

    public ServerException(int code,String msg){
        super(msg);
        this.code = code;
    }

}
