/*
 * Models the user account as Gson maps it from API JSON, with nested level and account records.
 * Only nextLevel is public; the other fields have no setters and get their values through Gson's
 * reflection. Getters return fields as received except for two derived values: a creation time
 * scaled to milliseconds and a percentage of progress toward the next level. The class and its
 * nested types are Serializable, so a User can travel wherever Java serialization is used.
 */
package com.cyrozo.app.api2.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {

	private String id;
	@Nullable private String name;
	private String email;
	private String phone;
	private String status;
	private boolean isActivated;
	private boolean isPayoutBlocked;
	private int tasksInstalls;
	private boolean needActivation;
	private int balance;
	private String partnerPromoCode;
	private String partnerPromoLink;
	@Nullable private String country;
	@Nullable private String avatar;
	private boolean subscribe;
	private String gameInstalls;
	private String facebookUid;
	/**
	 * These three JSON keys use snake_case, so SerializedName maps them onto camelCase fields; the
	 * other fields depend on their Java names matching the JSON keys.
	 */
	@SerializedName("vk_id")
	private String vkId;
	@SerializedName("fb_id")
	private String fbId;
	@SerializedName("gp_id")
	private String gpId;

	private String geo;
	public NextLevel nextLevel;

	@Nullable private Level currentLevel;

	private long createdAt;

	private Account account;

	public String getFacebookUid () {
		return facebookUid;
	}

	public String getId () {
		return id;
	}

	@Nullable public String getName () {
		return name;
	}

	public String getEmail () {
		return email;
	}

	public String getPhone () {
		return phone;
	}

	public int getBalance () {
		return balance;
	}

	public boolean isActivated () {
		return isActivated;
	}

	public boolean isNeedActivation () {
		return needActivation;
	}

	public boolean isPayoutBlocked() {
		return isPayoutBlocked;
	}

	public int getTasksInstalls () {
		return tasksInstalls;
	}

	public String getGameInstalls () {
		return gameInstalls;
	}

	public String getPartnerPromoCode () {
		return partnerPromoCode;
	}

	public String getPartnerPromoLink () {
		return partnerPromoLink;
	}

	@Nullable public String getAvatar () {
		return avatar;
	}

	public String getVkId () {
		return vkId;
	}

	public String getFbId() {
		return fbId;
	}

	public String getGpId() {
		return gpId;
	}

	@Nullable public Level getCurrentLevel () {
		return currentLevel;
	}

	public NextLevel getNextLevel () {
		return nextLevel;
	}

	public String getGeo() {
		return geo;
	}

	/**
	 * Requires account to be present in the JSON; when it is absent the field stays null and these
	 * three getters throw NullPointerException.
	 */
	public int getBalanceActionIn() {
		return account.balanceActionIn;
	}

	public int getBalancePartnerIn() {
		return account.balancePartnerIn;
	}

	public int getBalanceOut() {
		return account.balanceOut;
	}

	public String getStatus() { return status; }

	@Nullable public String getCountry() { return country; }

	/**
	 * Scales createdAt by 1000, treating it as seconds and returning milliseconds, e.g. 1500000000
	 * becomes 1500000000000; the long type keeps the product from overflowing.
	 */
	public long getCreatedAt() {
		return createdAt * 1000;
	}

	/**
	 * Returns 0 when either level is missing or no installs are counted yet, which also keeps the
	 * divisor above zero while installLeftCount is non-negative. Otherwise the result is installs
	 * done over installs done plus installs left, truncated: 30 done with 70 left gives 3000 / 100
	 * = 30, and 1 done with 2 left gives 100 / 3 = 33.
	 */
	public int getCompletedPercent () {
		if (currentLevel == null
				|| currentLevel.getInstallCount() == 0
				|| nextLevel == null) {
			return 0;
		}

		return (currentLevel.getInstallCount() * 100) / (currentLevel.getInstallCount() + nextLevel.getInstallLeftCount());
	}


	/**
	 * A non-static inner class, so each instance keeps a reference to its enclosing User.
	 */
	public class Level implements Serializable {

		private int levelNumber;
		private int installCount;
		private int bonusPercent;
		private int installLeftCount;
		private int bonus;
		private int level;
		private int installs;
		private String name;

		public int getLevelNumber () {
			return levelNumber;
		}

		public int getInstallCount () {
			return installCount;
		}

		public int getBonusPercent () {
			return bonusPercent;
		}

		public int getInstallLeftCount () {
			return installLeftCount;
		}

		public String getName() {
			return name;
		}

		public int getBonus () {
			return bonus;
		}

		public int getLevel () {
			return level;
		}

		public int getInstalls () {
			return installs;
		}
	}

	public class NextLevel implements Serializable {
		private int levelNumber;
		private int installCount;
		private int bonusPercent;
		private int installLeftCount;
		private int percent;
		private int lostInsalls;
		private String name;

		public int getLevelNumber () {
			return levelNumber;
		}

		public int getInstallCount () {
			return installCount;
		}

		public int getBonusPercent () {
			return bonusPercent;
		}

		public int getInstallLeftCount () {
			return installLeftCount;
		}

		public String getName () {
			return name;
		}

		public int getPercent () {
			return percent;
		}

		public int getLostInsalls() {
			return lostInsalls;
		}
	}

	public static class Account implements Serializable {
		private int balanceActionIn;
		private int balanceOut;
		private int balancePartnerIn;
	}
}
