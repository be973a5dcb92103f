/*
 * Static quiz data for the guide, plus the answer record sent to the server. Each call to a round
 * method builds new Question objects, so answers from an earlier call never carry over. A Question
 * holds the chosen answer and, on submit, whether it matched. Its id later becomes a GuideStep
 * step number.
 */
package com.zenmelin.lrs.module.game.help;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WolfQuestionBank {

    /**
     * Question ids reported to the server as step numbers; round one uses 5 and 6, round two uses
     * 7 to 9.
     */
    public static int ID_1 = 1;
    public static int ID_2 = 2;
    public static int ID_3 = 3;
    public static int ID_4 = 4;
    public static int ID_5 = 5;
    public static int ID_6 = 6;
    public static int ID_7 = 7;
    public static int ID_8 = 8;
    public static int ID_9 = 9;

    public static List<Question> getRoundOneQuestions() {
        List<Question> questions = new ArrayList<>();
        // Arguments are id, prompt, the two options and the right answer, which must equal one
        // option text exactly to be scorable.
        Question lieuyanjia = new Question(ID_5, "1号的身份是？",
                "预言家", "狼人", "预言家");
        Question worlf = new Question(ID_6, "6号的身份是？", "预言家", "狼人", "狼人");
        questions.add(lieuyanjia);
        questions.add(worlf);
        return questions;
    }
    public static List<Question> getRoundTwoQuestions(){
        List<Question> questions = new ArrayList<>();
        Question man = new Question(ID_7, "3号最可能的身份是？",
                "守卫", "平民", "平民");
        Question bro = new Question(ID_8, "4号最可能的身份是？", "平民", "狼人", "平民");
        Question wolf = new Question(ID_9, "5号最可能的身份是？", "守卫", "狼人", "狼人");
        questions.add(man);
        questions.add(bro);
        questions.add(wolf);
        return questions;
    }

    public static class Question {
        /**
         * Starts empty rather than null, so submit can compare even when no answer was ever set.
         */
        private String answer = "";
        private String title;

        private boolean submitted;
        /**
         * The fragment treats a question as answered when either of these two flags is set.
         */
        private boolean marked;
        private boolean flagged;
        private String optionA;
        private String optionB;

        public String getTitle() {
            return title;
        }

        public boolean isCorrect() {
            return correct;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public boolean isFlagged() {
            return flagged;
        }

        public void setFlagged(boolean flagged) {
            this.flagged = flagged;
        }

        public boolean isMarked() {
            return marked;
        }

        public void setMarked(boolean marked) {
            this.marked = marked;
        }

        public String getOptionA() {
            return optionA;
        }

        public String getOptionB() {
            return optionB;
        }

        private String rightAnswer;
        private boolean correct;
        private int id;

        public Question(int id, String title, String optionA, String optionB, String rightAnswer) {
            this.id = id;
            this.title = title;
            this.optionA = optionA;
            this.optionB = optionB;
            this.rightAnswer = rightAnswer;
        }

        /**
         * Exact, case-sensitive match: for question 5, answer "预言家" makes correct true and "狼人"
         * makes it false; calling submit again re-evaluates.
         */
        public void submit() {
            submitted = true;
            if (answer.equals(rightAnswer)) {
                correct = true;
            } else {
                correct = false;
            }
        }

        public boolean isSubmitted() {
            return submitted;
        }

        public int getId() {
            return id;
        }
    }


    /**
     * Gson serializes this with keys step and value; the fragment uses value 1 for a correct
     * answer and 0 for a wrong one.
     */
    public static class GuideStep {
        @SerializedName("step")
        public int step;
        @SerializedName("value")
        public int value;

        public static GuideStep of(int id, int value) {
            GuideStep step = new GuideStep();
            step.step = id;
            step.value = value;
            return step;
        }
    }
}
