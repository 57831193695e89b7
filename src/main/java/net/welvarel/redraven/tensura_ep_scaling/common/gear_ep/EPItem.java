/*
 * Holds one item's EP settings, with no setters: the item, what it evolves into (AIR when none),
 * starting and maximum EP, gain rate, and whether it came from gear_existence data.
 */
package net.welvarel.redraven.tensura_ep_scaling.common.gear_ep;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class EPItem {
    private Item item;
    private Item evoItem;

    private double startingEP;
    private double maxEP;

    private double epGain;
    private boolean tensuraItem = false;

    public EPItem(Item item, double startingEP, double maxEP){
        this.item = item;
        this.evoItem = Items.AIR;
        this.startingEP = startingEP;
        this.maxEP = maxEP;
        // With this constructor alone there is no evolution and the gain is 0.0025.
        this.epGain = 0.0025;
    }

    public EPItem(Item item, Item evoItem, double startingEP, double maxEP, double epGain){
        this(item, startingEP, maxEP);
        this.evoItem = evoItem;
        this.epGain = epGain;
    }

    public EPItem(Item item, Item evoItem, double startingEP, double maxEP, boolean tensuraItem){
        // Gear-data entries get a fixed gain of 0.025, since their JSON supplies none.
        this(item, evoItem,  startingEP, maxEP, 0.025);
        this.tensuraItem = tensuraItem;
    }

    //GETTERS
    public Item getItem(){return item;}
    public Item getEvolution(){return evoItem;}

    public double getEPGain(){return epGain;}
    public double getStartingEP(){return startingEP;}
    public double getMaxEP(){return maxEP;}

    public boolean isTensuraItem(){return tensuraItem;}
}
