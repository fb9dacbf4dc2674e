package com.talretix.onehourparents.bean.requestbean;

/** JSON body of the centre's phone login. */
public class LoginKolcaBean {
    public String phone;
    public String password;

    public LoginKolcaBean(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
