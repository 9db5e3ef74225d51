/*
 * Data holder for the pay-failure questionnaire reply: an id plus its options, each with an id, a
 * title and a check flag that PayFailAdapter reads to draw the radio mark.
 */
package com.weltetro.cphone.ui.buy.bean;

import java.util.List;

/**
 * Reply of "feedbackPayFail": the pay-failure questionnaire.
 */
public class PayFailBean {

    private Integer id;
    /**
     * Stays null until it is set or filled by parsing, so iterating it without a check can fail.
     */
    private List<OptionsDTO> options;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<OptionsDTO> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsDTO> options) {
        this.options = options;
    }

    public static class OptionsDTO {

        private Integer id;
        private String title;
        /**
         * Primitive boolean defaulting to false, so every option starts unticked until
         * setCheck(true).
         */
        private boolean check;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
