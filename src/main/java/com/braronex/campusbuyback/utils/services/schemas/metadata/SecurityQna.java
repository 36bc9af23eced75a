/*
 * Bean for the question and answer, read and written by the Realtime Database mapper. The
 * two-argument constructor fills both fields at once.
 */
package com.braronex.campusbuyback.utils.services.schemas.metadata;

/**
 * The security question of a customer, under metadata in the Realtime Database.
 */
public class SecurityQna {

    private String securityQuestion;
    private String securityAnswer;

    /**
     * The Realtime Database mapper needs this constructor, because it builds the object first and
     * then calls the setters.
     */
    public SecurityQna() {
    }

    public SecurityQna(String securityQuestion, String securityAnswer) {
        this.securityQuestion = securityQuestion;
        this.securityAnswer = securityAnswer;
    }

    public String getSecurityQuestion() {
        return securityQuestion;
    }

    public void setSecurityQuestion(String securityQuestion) {
        this.securityQuestion = securityQuestion;
    }

    public String getSecurityAnswer() {
        return securityAnswer;
    }

    public void setSecurityAnswer(String securityAnswer) {
        this.securityAnswer = securityAnswer;
    }
}
