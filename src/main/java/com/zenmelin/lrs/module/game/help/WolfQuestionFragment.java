/*
 * Hosts the guide quiz: a player card and a list of two-option questions that are checked and
 * scored on commit, with progress handed to a QuestionListener owned by the host. Round one
 * questions load in initData. The host then calls showRound to load the round-two set, so initData
 * must have run first. Each scored round before round 3 appends one GuideStep per question to
 * steps. commitSteps sends that list through GuidePresenter, whose reply returns via showReward.
 */
package com.zenmelin.lrs.module.game.help;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenmelin.lrs.base.BaseMvpFragment;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.http.result.BalanceResult;
import com.zenmelin.lrs.module.game.wolf.base.bean.Player;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.OutlineTextView;
import com.zenmelin.lrs.widget.TouchableCircleImageView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class WolfQuestionFragment extends BaseMvpFragment<QuestionContract.View2> implements QuestionContract.Presenter {


    @Override
    protected QuestionContract.View2 createPresenter() {
        return newPresenter();
    }

    /**
     * Sends all steps gathered so far; nothing here clears the list between calls.
     */
    public void commitSteps() {
        this.presenter.commitSteps(steps);
    }

    @Override
    public void showReward(BalanceResult.BalanceChange balanceChange, boolean correct) {
        // Called by GuidePresenter; after a failed request, balanceChange is null and correct is
        // false.
        if (listener != null) {
            listener.onResult(balanceChange, correct);
        }
    }

    public interface QuestionListener {
        void onResult(BalanceResult.BalanceChange change, boolean correct);

        void onReplay(int round);

        void onContinue(int round);

        void onRoundFinished(int round);
    }

    /**
     * The player is stored under the key "player" and read back in initViews; if it is absent,
     * player stays null.
     */
    public static WolfQuestionFragment newInstance(Player player) {
        Bundle args = new Bundle();
        WolfQuestionFragment fragment = new WolfQuestionFragment();
        args.putParcelable("player", player);
        fragment.setArguments(args);
        return fragment;
    }

    private View.OnClickListener commitClickListener;

    private RecyclerView recyclerView;
    private OutlineTextView replayButton;
    private OutlineTextView commitButton;

    private TouchableCircleImageView avatarView;
    private TextView playerNumView;
    private TextView nicknameView;
    private Player player;

    private QuestionListener listener;
    /**
     * Current round: starts at 1, is set by showRound, and moves from 2 to 3 after the round-two
     * commit.
     */
    private int round = 1;
    private List<WolfQuestionBank.Question> questions;
    private QuestionListAdapter questionAdapter;
    /**
     * Accumulated answer records for commitSteps, one per submitted question.
     */
    private List<WolfQuestionBank.GuideStep> steps = new ArrayList<>();

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        Bundle args = getArguments();
        if (args != null) {
            player = args.getParcelable("player");
        }
        // View ids are looked up by name through ResourceHelper rather than generated R constants.
        recyclerView = view.findViewById(ResourceHelper.getIdId("recyclerView"));
        replayButton = view.findViewById(ResourceHelper.getIdId("btn_replay"));
        commitButton = view.findViewById(ResourceHelper.getIdId("btn_commit"));
        avatarView = view.findViewById(ResourceHelper.getIdId("avatar"));
        playerNumView = view.findViewById(ResourceHelper.getIdId("player_num"));
        nicknameView = view.findViewById(ResourceHelper.getIdId("tv_nickname"));
    }

    protected QuestionContract.View2 newPresenter() {
        return new GuidePresenter(this);
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        questionAdapter = new QuestionListAdapter();
        recyclerView.setAdapter(questionAdapter);

        questions = WolfQuestionBank.getRoundOneQuestions();
        questionAdapter.setNewData(questions);

        replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReplay(round);
                }
            }
        });
        // Kept as a field so showRound can reattach it after showContinueButton has replaced the
        // commit button's handler.
        commitClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                questionAdapter.setClearOnBind(false);
                boolean success = true;
                for (WolfQuestionBank.Question question : questions) {
                    // A question counts as answered if it is marked or flagged; the first one with
                    // neither blocks the whole submit with a toast.
                    if (!question.isMarked() && !question.isFlagged()) {
                        success = false;
                        ToastUtil.show3("请完成所有问题的作答再提交");
                        break;
                    }
                }
                if (success) {
                    for (WolfQuestionBank.Question question : questions) {
                        question.submit();
                    }
                    // Redraws the list so it reflects the submitted state of every question.
                    questionAdapter.notifyDataSetChanged();
                    // In rounds 1 and 2 the button turns into Continue; in round 3 it stays as
                    // Submit.
                    if (round != 3) {
                        showContinueButton(round);
                    }
                    // 设置答案提交问题
                    if (round != 3) {
                        // Example: in round one with question 5 right and question 6 wrong, steps
                        // gains (5,1) and (6,0).
                        for (int i = 0; i < questions.size(); i++) {
                            WolfQuestionBank.GuideStep step = WolfQuestionBank.GuideStep.of(questions.get(i).getId(), questions.get(i).isCorrect() ? 1 : 0);
                            steps.add(step);
                        }
                    }
                    if (listener != null) {
                        listener.onRoundFinished(round);
                    }
                    // Changed after onRoundFinished, so the listener still sees 2 for the
                    // round-two commit; later commits skip both the steps and Continue.
                    if (round == 2) {
                        round = 3;
                    }
                }
            }
        };
        commitButton.setOnClickListener(commitClickListener);

        bindPlayer(player);
    }

    /**
     * Swaps the commit handler for one that reports onContinue with the round captured now, and
     * hides replay until showRound shows it again.
     */
    private void showContinueButton(final int round) {
        replayButton.setVisibility(View.GONE);
        commitButton.setText("继续");
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContinue(round);
                }
            }
        });
    }

    @Override
    protected void initListeners() {
    }


    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_wolf_question");
    }

    @Override
    public String getPageName() {
        return null;
    }

    public void setListener(QuestionListener listener) {
        this.listener = listener;
    }

    /**
     * Always loads the round-two questions, whatever round is passed. It restores the submit
     * handler and switches the card to a fixed guide player numbered 6.
     */
    public void showRound(int round) {
        this.round = round;
        questions = WolfQuestionBank.getRoundTwoQuestions();
        questionAdapter.replaceData(questions);
        questionAdapter.setClearOnBind(true);
        questionAdapter.notifyDataSetChanged();
        replayButton.setVisibility(View.VISIBLE);
        commitButton.setText("提交");
        commitButton.setOnClickListener(commitClickListener);

        Player player = GameGuideHelper.createPlayer("http://cdn.example/guide/avatar/dp06.png", "琉璃甜", 6);
        bindPlayer(player);
    }

    /**
     * A null player leaves the card unchanged.
     */
    public void bindPlayer(Player player) {
        if (player != null) {
            ImageLoader2.loadUrlDefault(getContext(), avatarView, player.avatar);
            playerNumView.setText(String.valueOf(player.number));
            nicknameView.setText(player.nickName);
        }
    }
}
