package com.braronex.campusbuyback.utils.services.schemas.stripe.bank.get;

import com.google.a.a.a_2;
import com.google.a.a.c;

import org.apache.commons.lang.a.b_2;
import org.apache.commons.lang.a.d;

public class TosAcceptance {

    /**
     * A primitive int, so it is 0 when unset and limited to the 32-bit signed range, at most
     * 2147483647.
     */
    @a_2
    @c(a = "date")
    private int date;
    @a_2
    @c(a = "ip")
    private String ip;
    /**
     * Typed Object while ip is a String. Callers must check the runtime type before treating it as
     * text.
     */
    @a_2
    @c(a = "user_agent")
    private Object userAgent;

    public TosAcceptance() {
    }

    /**
     * No range or format check. Whatever date, ip and userAgent are passed are stored unchanged.
     */
    public TosAcceptance(int date, String ip, Object userAgent) {
        super();
        this.date = date;
        this.ip = ip;
        this.userAgent = userAgent;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public TosAcceptance withDate(int date) {
        this.date = date;
        return this;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public TosAcceptance withIp(String ip) {
        this.ip = ip;
        return this;
    }

    public Object getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(Object userAgent) {
        this.userAgent = userAgent;
    }

    public TosAcceptance withUserAgent(Object userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    @Override
    public String toString() {
        return d.a(this);
    }

    @Override
    public int hashCode() {
        // Same three fields as equals, in the same order.
        return new b_2().a(date).a(ip).a(userAgent).a;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof TosAcceptance) == false) {
            return false;
        }
        TosAcceptance rhs = ((TosAcceptance) other);
        return new org.apache.commons.lang.a.a_2().a(date, rhs.date).a(ip, rhs.ip).a(userAgent, rhs.userAgent).a;
    }

}
