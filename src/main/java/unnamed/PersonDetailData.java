/*
 * Parses a person page into a profile and an optional list section. profile is never null, because
 * a missing Profile object becomes an empty one. Inside it, person and both buttons are null
 * whenever their objects are absent, and sections is null when the reply has no Sections. A
 * JsonException from any part aborts the whole page.
 */
package unnamed;

import java.io.Serializable;

/**
 * Data of a person page: the profile with its two buttons, and the list section.
 */
public final class PersonDetailData implements Serializable {
	private static final long serialVersionUID = 1L;

	public Profile profile;
	public SectionData sections;

	public PersonDetailData(JsonObject json) throws JsonException {
		JsonObject profile = json.getObject("Profile");
		this.profile = new Profile(profile != null ? profile : new JsonObject("{}"));
		JsonObject sections = json.getObject("Sections");
		this.sections = sections == null ? null : new SectionData(sections);
	}

	/** The person and the follow and action buttons, each of which may be null. */
	public static final class Profile implements Serializable {
		private static final long serialVersionUID = 1L;

		public PersonInfo person;
		public ButtonInfo followButton;
		public ButtonInfo actionButton;

		Profile(JsonObject json) throws JsonException {
			JsonObject person = json.getObject("Person");
			this.person = person == null ? null : new PersonInfo(person);
			JsonObject followButton = json.getObject("FollowButton");
			this.followButton = followButton == null ? null : new ButtonInfo(followButton);
			JsonObject actionButton = json.getObject("ActionButton");
			this.actionButton = actionButton == null ? null : new ButtonInfo(actionButton);
		}
	}
}
