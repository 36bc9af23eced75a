/*
 * Gson model of one rating question, filled from the JSON keys question, answer and percentage.
 * All three are kept as strings, and a key missing from the reply leaves its field null.
 */
package com.braronex.campusbuyback.utils.services.schemas.rating;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * answer is "1" or "0"; percentage is the share of "1" answers, as number text.
 */
public class Question {

    @Expose
    @SerializedName("question")
    private String question;
    @Expose
    @SerializedName("answer")
    private String answer;
    @Expose
    @SerializedName("percentage")
    private String percentage;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    /**
     * Replaces the held answer in place, while the question and percentage texts keep the values
     * read from the reply.
     */
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getPercentage() {
        return percentage;
    }
}
