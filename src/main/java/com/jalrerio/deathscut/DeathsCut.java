/*
 * Applies a cost on death to entities of class_1657. When a death is allowed and a world game rule
 * is not true, it clears a random share of non-empty inventory slots and lowers the persistent
 * HEALTH_BONUS value by the configured hearts. applyMaxHealthModifier turns that stored value into
 * one attribute modifier keyed by HEALTH_MODIFIER_ID. The respawn and join handlers apply it again
 * from the attachment.
 */
package com.jalrerio.deathscut;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5134;

public class DeathsCut {
	public static final String MODID = "deathscut";

	private static final class_2960 HEALTH_MODIFIER_ID = class_2960.method_60655(MODID, "health_penalty");
	/**
	 * Saved through the Float codec; a negative value is the number of health points taken away.
	 */
	public static final AttachmentType<Float> HEALTH_BONUS = AttachmentRegistry.create(class_2960.method_60655(MODID, "health_bonus"), builder -> builder
			.persistent(Codec.FLOAT)
	);

	public static void init() {
		// Load configuration
		DeathsCutConfig.load();

		ServerLivingEntityEvents.ALLOW_DEATH.register((entity, damageSource, damageAmount) -> {
			if (entity instanceof class_1657 player) {
				class_3218 serverWorld = (class_3218) entity.method_73183();

				if (!Boolean.TRUE.equals(serverWorld.method_64395().method_76185(class_1928.field_19389))) {
					applyInventoryLoss(player, DeathsCutConfig.INVENTORY_LOSS_PERCENTAGE);

					if (DeathsCutConfig.MAX_HEALTH_PENALTY > 0) {
						applyHealthPenalty(player, (float) DeathsCutConfig.MAX_HEALTH_PENALTY);
					}
				}
			}
			// Always returns true, so the death is never cancelled; the penalties are applied just
			// before it goes ahead.
			return true;
		});

		ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
			Float healthBonus = oldPlayer.getAttached(HEALTH_BONUS);
			// A missing or zero bonus is not copied, so a player with no penalty gets no
			// attachment and no modifier.
			if (healthBonus != null && healthBonus != 0) {
				newPlayer.setAttached(HEALTH_BONUS, healthBonus);
				applyMaxHealthModifier(newPlayer, healthBonus);
			}
		});

		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			Float healthBonus = handler.method_32311().getAttached(HEALTH_BONUS);
			if (healthBonus != null && healthBonus != 0) {
				applyMaxHealthModifier(handler.method_32311(), healthBonus);
			}
		});
	}

	private static void applyInventoryLoss(class_1657 player, int percentage) {
		if (percentage <= 0) return;

		class_1661 inv = player.method_31548();
		List<Integer> filledSlots = new ArrayList<>();

		for (int i = 0; i < inv.method_5439(); i++) {
			if (!inv.method_5438(i).method_7960()) {
				filledSlots.add(i);
			}
		}

		if (filledSlots.isEmpty()) return;

		// With 7 filled slots at 30 percent, 7*30/100.0 = 2.1, which rounds up to 3 slots.
		int slotsToDelete = Math.max(1, (int) Math.ceil(filledSlots.size() * percentage / 100.0));

		// The seed comes from the entity's own random source, so a different set of slots is
		// picked on each death.
		Collections.shuffle(filledSlots, new Random(player.method_59922().method_43055()));

		// The cap matters above 100 percent: 150 percent of 4 slots gives 6, which is cut back to
		// 4.
		for (int i = 0; i < Math.min(slotsToDelete, filledSlots.size()); i++) {
			inv.method_5447(filledSlots.get(i), class_1799.field_8037);
		}
	}

	private static void applyHealthPenalty(class_1657 player, float healthPenaltyHearts) {
		Float currentBonusObj = player.getAttached(HEALTH_BONUS);
		float currentBonus = currentBonusObj != null ? currentBonusObj : 0f;

		// One heart equals two health points
		float newBonus = currentBonus - (healthPenaltyHearts * 2.0F);

		float baseMaxHealth = 20.0F;
		float newMaxHealth = baseMaxHealth + newBonus;

		final float minHealth = 1.0F;

		// With a current bonus of -16 and a 2-heart penalty, the bonus would be -20 and the
		// maximum 0. The bonus is clamped to -19, so the maximum health stays at 1.
		if (newMaxHealth <= minHealth) {
			newBonus = minHealth - baseMaxHealth;
			// If the bonus is already at the clamp, nothing is stored or reapplied.
			if (currentBonus <= newBonus) return;
		}

		player.setAttached(HEALTH_BONUS, newBonus);
		applyMaxHealthModifier(player, newBonus);
	}

	public static void applyMaxHealthModifier(class_1657 player, float healthBonus) {
		class_1324 attribute = player.method_5996(class_5134.field_23716);
		if (attribute != null) {
			// The old modifier is removed first so repeated calls replace it instead of stacking.
			// A bonus of zero or more leaves the attribute with no modifier.
			attribute.method_6200(HEALTH_MODIFIER_ID);
			if (healthBonus < 0) {
				class_1322 modifier = new class_1322(
						HEALTH_MODIFIER_ID,
						healthBonus,
						class_1322.class_1323.field_6328
				);
				attribute.method_26835(modifier);
				// Current health is lowered to the new maximum when it is now above it.
				if (player.method_6032() > (float) attribute.method_6194()) {
					player.method_6033((float) attribute.method_6194());
				}
			}
		}
	}
}
