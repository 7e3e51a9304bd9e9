/*
 * Fills the person detail page from PersonDetailData: first the HTML header, then the profile
 * block with its follow and action buttons, then the section list. Each optional part is filled
 * and shown when present and set to GONE when null or empty, so the outcome does not depend on the
 * page's earlier state. The click listeners built here keep this task and read its activity field
 * to launch urls. Because run changes views, it has to execute on the thread that owns them.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;
import norrinix.client1729098.view.PersonDetailPageView;

public final class PersonDetailUpdateTask implements Runnable {
    private PersonDetailPageView view;
    private PersonDetailData detail;
    /**
     * Not private, so the click listeners created in run can read it as the context for
     * ActionLauncher.
     */
    final BaseActivity activity;

    public PersonDetailUpdateTask(PersonDetailPageView view,
            PersonDetailData personDetailData, BaseActivity activity) {
        this.view = view;
        this.detail = personDetailData;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The header is shown even when detail is null; only the rest of the page is skipped.
        PersonDetailPageView.getActivity(view).showHtmlHeader(PersonDetailPageView.getPageInfo(view));
        if (detail == null) {
            return;
        }
        // profile is dereferenced without a check, so detail.profile must be non-null whenever
        // detail is.
        PersonInfo person = detail.profile.person;
        if (person == null) {
            // The follow and action buttons sit in the same else branch, so without a person they
            // are left exactly as they were.
            PersonDetailPageView.getProfileLayout(view).setVisibility(View.GONE);
        } else {
            PersonDetailPageView.getProfileLayout(view).setVisibility(View.VISIBLE);
            if (person != null) {
                // Each text field is compared with the empty string, so avatarUrl, name, location
                // and description must be non-null; an empty value hides its view.
                if (!person.avatarUrl.equals("")) {
                    PersonDetailPageView.getAvatarView(view).setVisibility(View.VISIBLE);
                    // The value from DisplayUtil for 64 is requested as both width and height of
                    // the image url, and the activity's icon bitmap is passed along with the
                    // avatar view.
                    final int size = DisplayUtil.dipToPx(activity, 64f);
                    PersonDetailPageView.getActivity(view).asyncHelper.loadImage(activity, AppLog.buildSizedImageUrl(activity, person.avatarUrl, size, size),
                            PersonDetailPageView.getAvatarView(view), PersonDetailPageView.getActivity(view).iconBitmap, 0, 0, null, 0);
                } else {
                    PersonDetailPageView.getAvatarView(view).setVisibility(View.GONE);
                }
                if (!person.name.equals("")) {
                    PersonDetailPageView.getNameView(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getNameView(view).setText(person.name);
                } else {
                    PersonDetailPageView.getNameView(view).setVisibility(View.GONE);
                }
                // There is no third state: any person whose male flag is false gets the female
                // icon.
                if (person.male)
                    PersonDetailPageView.getGenderView(view).setBackgroundResource(R.drawable.weibo_user_male);
                else
                    PersonDetailPageView.getGenderView(view).setBackgroundResource(R.drawable.weibo_user_female);

                if (!person.location.equals("")) {
                    PersonDetailPageView.getLocationView(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getLocationView(view).setText(person.location);
                } else {
                    PersonDetailPageView.getLocationView(view).setVisibility(View.GONE);
                }

                if (!person.description.equals("")) {
                    PersonDetailPageView.getDescriptionView(view).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getDescriptionView(view).setText(person.description);
                } else {
                    PersonDetailPageView.getDescriptionView(view).setVisibility(View.GONE);
                }

                // Each of the three stat blocks gets a third of the screen width minus 10; with a
                // width of 1080 that is 360 - 10 = 350, and integer division drops any remainder.
                PersonDetailPageView.getFollowingLayout(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                PersonDetailPageView.getFansLayout(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                PersonDetailPageView.getWeiboLayout(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                // Appending an empty string turns each int count into text for setText; the labels
                // come straight from the same entries.
                PersonDetailPageView.getFollowingCountView(view).setText(person.following.count + "");
                PersonDetailPageView.getFollowingLabelView(view).setText(person.following.label);
                PersonDetailPageView.getFansCountView(view).setText(person.fans.count + "");
                PersonDetailPageView.getFansLabelView(view).setText(person.fans.label);
                PersonDetailPageView.getWeiboCountView(view).setText(person.weibo.count + "");
                PersonDetailPageView.getWeiboLabelView(view).setText(person.weibo.label);

                // Each block opens its own url from the person's matching following, fans or weibo
                // entry.
                PersonDetailPageView.getFollowingLayout(view).setOnClickListener(new FollowingClickListener(this, person));
                PersonDetailPageView.getFansLayout(view).setOnClickListener(new FansClickListener(this, person));
                PersonDetailPageView.getWeiboLayout(view).setOnClickListener(new WeiboCountClickListener(this, person));
            }

            // An active follow button gets the follow background with white text, and an inactive
            // one gets the letter background with the detail_person_other colour; both get the
            // same click listener.
            final ButtonInfo followButton = detail.profile.followButton;
            if (followButton != null) {
                PersonDetailPageView.getFollowButton(view).setVisibility(View.VISIBLE);
                PersonDetailPageView.getFollowButton(view).setText(followButton.text);
                if (followButton.active) {
                    PersonDetailPageView.getFollowButton(view).setBackgroundResource(R.drawable.bg_buttom_follow);
                    PersonDetailPageView.getFollowButton(view).setTextColor(Color.WHITE);
                } else {
                    PersonDetailPageView.getFollowButton(view).setBackgroundResource(R.drawable.bg_buttom_letter);
                    PersonDetailPageView.getFollowButton(view).setTextColor(view.getResources().getColor(
                            R.color.detail_person_other));
                }
                PersonDetailPageView.getFollowButton(view).setOnClickListener(new ActionButtonClickListener(this, followButton));
            } else {
                PersonDetailPageView.getFollowButton(view).setVisibility(View.GONE);
            }

            final ButtonInfo actionButton = detail.profile.actionButton;
            if (actionButton != null) {
                PersonDetailPageView.getActionButton(view).setVisibility(View.VISIBLE);
                // An inactive action button is only disabled; its text and click listener are set
                // only in the active branch.
                if (actionButton.active) {
                    PersonDetailPageView.getActionButton(view).setEnabled(true);
                    PersonDetailPageView.getActionButton(view).setText(actionButton.text);
                    PersonDetailPageView.getActionButton(view).setOnClickListener(
                            new EnabledActionButtonClickListener(this, actionButton));
                } else {
                    PersonDetailPageView.getActionButton(view).setEnabled(false);
                }
            } else {
                PersonDetailPageView.getActionButton(view).setVisibility(View.GONE);
            }
        }

        // Sections are handled whenever detail is present, even if person is null.
        final SectionData sections = detail.sections;
        if (sections != null) {
            PersonDetailPageView.getSectionList(view).setVisibility(View.VISIBLE);

            // A new adapter is built from sections.items on every run, which replaces any earlier
            // list content.
            WeiboListAdapter weiboListAdapter = new WeiboListAdapter(view, activity,
                    sections.items);

            PersonDetailPageView.getSectionList(view).setAdapter(weiboListAdapter);

            // The more button appears only when a moreUrl exists, and it opens that url through
            // MoreButtonClickListener.
            if (sections.moreUrl != null) {
                PersonDetailPageView.getMoreButton(view).setVisibility(View.VISIBLE);
                PersonDetailPageView.getMoreButton(view).setOnClickListener(
                        new MoreButtonClickListener(this, sections));
            } else {
                PersonDetailPageView.getMoreButton(view).setVisibility(View.GONE);
            }
        } else {
            PersonDetailPageView.getSectionList(view).setVisibility(View.GONE);
            PersonDetailPageView.getMoreButton(view).setVisibility(View.GONE);
        }
    }
}
