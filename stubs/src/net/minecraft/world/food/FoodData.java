// Stand-in for Minecraft's FoodData: a player's food level (0-20) and saturation (never above the food level).
package net.minecraft.world.food;

/**
 * No exhaustion or tick here, so food never drains, unlike Minecraft.
 */
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5f;

    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
    public float getSaturationLevel() { return saturationLevel; }
    public boolean needsFood() { return foodLevel < 20; }
    public void eat(int nutrition, float saturationModifier) { add(nutrition, nutrition * saturationModifier * 2f); }
    public void eat(FoodProperties food) { add(food.nutrition(), food.saturation()); }

    private void add(int nutrition, float saturation) {
        foodLevel = Math.max(0, Math.min(20, foodLevel + nutrition));
        saturationLevel = Math.max(0f, Math.min(foodLevel, saturationLevel + saturation));
    }
}
