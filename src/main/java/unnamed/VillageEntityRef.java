/*
 * Pairs a village with a living entity and a mutable integer distance.
 */
package unnamed;

class VillageEntityRef {

    public EntityLiving entity;
    public int distance;
    final Village village;
    
    VillageEntityRef(Village village, EntityLiving entity, int distance) {
        this.village = village;
        this.entity = entity;
        this.distance = distance;
    }

}
