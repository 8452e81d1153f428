/*
 * A sewing-recipe picker drawn from an HTML template: it lists the client world's sewing recipes,
 * filters them by search text, shows the selected recipe's materials with how many the player
 * owns, and draws a 3D model preview the mouse can rotate, pan and zoom. The method at m_7856_
 * resets cached display state, binds template elements by id, builds the catalog, then runs the
 * filter, which also picks a selection. Each m_86600_ call polls the search box, inventory, output
 * slot and craft readiness, and touches the document only where a value changed. Crafting sends a
 * ClientSewingAction to the server, and taking output issues a quick-move click on slot 0.
 */
package org.zenmerio.decoration.client.screen;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.sighs.apricityui.init.Document;
import com.sighs.apricityui.init.Element;
import com.sighs.apricityui.screen.ApricityContainerMenu;
import com.sighs.apricityui.screen.ApricityScreen;
import com.sighs.apricityui.slot.ItemStackExpressionCompiler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.zenmerio.decoration.all.AllRecipes;
import org.zenmerio.decoration.client.resource.ClientAssetsManager;
import org.zenmerio.decoration.client.resource.display.BaseDisplay;
import org.zenmerio.decoration.client.resource.display.DecorationBedrockModel;
import org.zenmerio.decoration.network.Channel;
import org.zenmerio.decoration.network.message.ClientSewingAction;
import org.zenmerio.decoration.recipe.SewingIngredient;
import org.zenmerio.decoration.recipe.SewingRecipe;

public class SewingMachineScreen extends ApricityScreen
        implements MenuAccess<ApricityContainerMenu> {

    private static final String TEMPLATE = "screens/sewing_machine.html";
    /**
     * Preview start angles in degrees; renderPreview also fits the model using these constants
     * rather than the current rotation, so the fitted size stays the same while the user rotates.
     */
    private static final float PREVIEW_DEFAULT_PITCH = -165.0F;
    private static final float PREVIEW_DEFAULT_YAW = -30.0F;
    /**
     * Share of the preview box the model fills along its limiting axis at zoom 1, leaving a 10%
     * margin on each side of that axis.
     */
    private static final double PREVIEW_FILL = 0.8D;

    private final ApricityContainerMenu menu;
    private final List<SewingRecipe> allRecipes = new ArrayList<>();
    private final List<RecipeEntry> recipeEntries = new ArrayList<>();
    private final List<MaterialView> materialViews = new ArrayList<>();
    /**
     * Per-slot values of the player's f_35974_ stacks from the last change check, compared against
     * the live stacks on every poll.
     */
    private final List<ItemStack> inventorySnapshot = new ArrayList<>();

    private Document document;
    private Element recipeList;
    private Element recipeCount;
    private Element recipeEmpty;
    private Element selectedName;
    private Element previewAnchor;
    private Element materials;
    private Element materialsEmpty;
    private Element craftButton;
    private Element outputItem;
    private Element outputButton;
    private Element search;

    private SewingRecipe selected;
    private String filter = "";
    /**
     * Last normalized query that was applied; null makes the next applyFilter run even when the
     * text is unchanged.
     */
    private String appliedQuery;
    /**
     * Three states: null means the craft button has not been set yet, so the first
     * updateMachineState always writes it.
     */
    private Boolean shownCraftReady;
    /**
     * Output stack last written to the page, so updateOutput can skip rewriting when slot 0 is
     * unchanged.
     */
    private ItemStack shownOutput = ItemStack.f_41583_;
    /**
     * Forces select to rebuild the detail panel even when the same recipe is selected again, as
     * after the document is rebuilt.
     */
    private boolean detailsDirty;
    /**
     * Cached result of the recipe's planConsumption check, refreshed in updateMaterialCounts.
     */
    private boolean hasMaterials;
    private float previewRotationX = PREVIEW_DEFAULT_PITCH;
    private float previewRotationY = PREVIEW_DEFAULT_YAW;
    private double previewZoom = 1.0D;
    /**
     * Pan offsets are fractions of the preview box size, not pixels, so they stay valid if the box
     * is resized.
     */
    private double previewPanX;
    private double previewPanY;
    /**
     * Mouse button that started a preview drag, or -1 when no drag is active.
     */
    private int previewDragButton = -1;

    /**
     * Opens the template without pausing the game and without the default background.
     */
    public SewingMachineScreen(ApricityContainerMenu menu, Inventory inventory, Component title) {
        super(TEMPLATE);
        this.menu = menu;
        setPauseGame(false);
        setShowDefaultBackground(false);
    }

    @Override
    public ApricityContainerMenu m_6262_() {
        return menu;
    }

    @Override
    protected void m_7856_() {
        // Cached display state is cleared before the template is loaded so every element of the
        // new document gets a full first update.
        appliedQuery = null;
        detailsDirty = true;
        shownCraftReady = null;
        shownOutput = ItemStack.f_41583_;
        inventorySnapshot.clear();
        super.m_7856_();

        // The document is read only after the super call; if there is none, no elements are bound
        // and m_86600_ stops before polling.
        document = getLinkedDocument();
        if (document == null) {
            return;
        }

        // Any lookup may return null, so later code checks each element before use.
        recipeList = element("recipe-list");
        recipeCount = element("recipe-count");
        recipeEmpty = element("recipe-empty");
        selectedName = element("selected-name");
        previewAnchor = element("decoration-preview");
        materials = element("materials");
        materialsEmpty = element("materials-empty");
        craftButton = element("craft-button");
        outputItem = element("output-item");
        outputButton = element("output-button");
        search = element("recipe-search");

        // Recipes are reloaded every time; with no client world the list stays empty and the count
        // reads 0/0.
        allRecipes.clear();
        if (f_96541_ != null && f_96541_.f_91073_ != null) {
            allRecipes.addAll(f_96541_.f_91073_.m_7465_()
                    .m_44013_(AllRecipes.SEWING.get()));
        }
        // Sorting by display name and then by id keeps the order stable when two recipes share a
        // name.
        allRecipes.sort(Comparator.comparing(this::recipeName)
                .thenComparing(recipe -> recipe.m_6423_().toString()));

        // Must run after sorting, because catalog entries are created in allRecipes order.
        buildCatalog();

        // Puts the previous filter back into the box so a rebuilt screen keeps the user's query.
        if (search != null) {
            search.setValue(filter);
            search.setAttribute("placeholder", Component.m_237115_("screen.sewing_machine.search").getString());
        }

        Element close = element("close-button");
        if (close != null) {
            close.addEventListener("click", event -> m_7379_());
        }
        if (craftButton != null) {
            craftButton.addEventListener("click", event -> craft());
        }
        if (outputButton != null) {
            outputButton.addEventListener("click", event -> takeOutput());
        }

        // appliedQuery is null here, so the filter always runs and picks a selection; updateOutput
        // is forced so the output text is written at least once.
        applyFilter(filter);
        updateOutput(true);
        updateMachineState();
    }

    /**
     * Requires document to be non-null.
     */
    private Element element(String id) {
        return document.getElementById(id);
    }

    /**
     * Display name of the stack returned by the recipe's m_8043_, used for sorting, the list and
     * the detail header.
     */
    private String recipeName(SewingRecipe recipe) {
        return recipe.m_8043_(RegistryAccess.f_243945_).m_41786_().getString();
    }

    /**
     * One clickable div per recipe; clicking selects that recipe. The search text joins name,
     * recipe id and display id in lower case, so a query can match any of the three.
     */
    private void buildCatalog() {
        recipeEntries.clear();
        if (recipeList == null) {
            return;
        }
        recipeList.setTextContent("");

        for (SewingRecipe recipe : allRecipes) {
            Element entry = document.createElement("div");
            entry.setClassName("list-group-item recipe-entry");

            Element label = document.createElement("div");
            label.setClassName("recipe-entry-name");
            String name = recipeName(recipe);
            label.setTextContent(name);
            entry.appendChild(label);
            entry.addEventListener("click", event -> select(recipe));
            recipeList.appendChild(entry);

            String searchText = (name + " " + recipe.m_6423_() + " " + recipe.getDisplayId())
                    .toLowerCase(Locale.ROOT);
            recipeEntries.add(new RecipeEntry(recipe, entry, searchText));
        }
    }

    /**
     * Normalizes the query by stripping and lower-casing it; an unchanged query returns at once.
     * An empty query matches every entry, because every string contains "". Hidden entries get
     * display none and are not removed.
     */
    private void applyFilter(String raw) {
        filter = raw == null ? "" : raw;
        String query = filter.strip().toLowerCase(Locale.ROOT);
        if (query.equals(appliedQuery)) {
            return;
        }
        appliedQuery = query;
        int visible = 0;
        SewingRecipe first = null;
        SewingRecipe retained = null;
        for (RecipeEntry entry : recipeEntries) {
            boolean show = entry.searchText.contains(query);
            entry.element.setInlineStyleProperty("display", show ? "flex" : "none");
            document.markDirty(entry.element, 5);
            if (show) {
                visible++;
                if (first == null) {
                    first = entry.recipe;
                }
                // Matching is by recipe id, so the current selection survives filtering as long as
                // it is still visible.
                if (selected != null && entry.recipe.m_6423_().equals(selected.m_6423_())) {
                    retained = entry.recipe;
                }
            }
        }
        // For example, 3 matches out of 10 recipes shows "3/10".
        setText(recipeCount, visible + "/" + allRecipes.size());
        setHidden(recipeEmpty, visible > 0);

        // Keeps the retained recipe, otherwise the first visible one, otherwise null when nothing
        // matches.
        select(retained != null ? retained : first);
    }

    /**
     * changed compares references, which matches here because every candidate comes from
     * allRecipes. Every entry's class is rewritten so only the chosen one carries "active".
     */
    private void select(SewingRecipe recipe) {
        boolean changed = selected != recipe;
        selected = recipe;
        for (RecipeEntry entry : recipeEntries) {
            String className = entry.recipe == recipe ? "list-group-item recipe-entry active"
                    : "list-group-item recipe-entry";
            entry.element.setClassName(className);
            document.markDirty(entry.element, 5);
        }

        // Rebuilding the details also resets the preview, so it is skipped when the same recipe is
        // selected again and nothing is dirty.
        if (changed || detailsDirty) {
            updateDetails();
            detailsDirty = false;
        }
        updateMachineState();
    }

    /**
     * Clears the old material rows, resets the preview view, and builds one row per ingredient of
     * the selection, then refreshes counts and readiness.
     */
    private void updateDetails() {
        materialViews.clear();
        if (materials != null) {
            materials.setTextContent("");
        }
        resetPreview();

        // The empty-state note shows only when no recipe is selected.
        setHidden(materialsEmpty, selected != null);
        setText(selectedName, selected == null
                ? Component.m_237115_("screen.sewing_machine.select_recipe").getString()
                : recipeName(selected));

        if (selected != null && materials != null) {
            for (SewingIngredient input : selected.getMaterials()) {
                createMaterialRow(input);
            }
        }
        updateMaterialCounts();
    }

    /**
     * Each new selection starts from the default angles, zoom 1 and no pan, and any drag in
     * progress is cancelled.
     */
    private void resetPreview() {
        previewRotationX = PREVIEW_DEFAULT_PITCH;
        previewRotationY = PREVIEW_DEFAULT_YAW;
        previewZoom = 1.0D;
        previewPanX = 0.0D;
        previewPanY = 0.0D;
        previewDragButton = -1;
        if (previewAnchor != null) {
            previewAnchor.setClassName("");
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The preview is drawn after the super call so it sits on top of the page's drawing.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        renderPreview(graphics);
    }

    /**
     * Gives up quietly when there is no selection, no visible preview box, no display for the
     * recipe, or no baked model, texture or bounding box.
     */
    private void renderPreview(GuiGraphics graphics) {
        if (selected == null) {
            return;
        }
        PreviewBounds bounds = getPreviewBounds();
        if (bounds == null) {
            return;
        }
        BaseDisplay display = ClientAssetsManager.INSTANCE.getDecorationDisplay(selected.getDisplayId())
                .orElse(null);
        if (display == null) {
            return;
        }
        DecorationBedrockModel model = display.getModel();
        ResourceLocation texture = display.getTexture();
        if (model == null || texture == null || !model.hasBakedModel()) {
            return;
        }

        AABB box = model.getGeometryBoundingBox();
        if (box == null) {
            return;
        }
        Vec3 center = box.m_82399_();
        double pitch = Math.toRadians(PREVIEW_DEFAULT_PITCH);
        double yaw = Math.toRadians(PREVIEW_DEFAULT_YAW);
        // Width and height of the box as seen at the default angles. For a 1x1x1 box: width
        // 0.866+0.5=1.366, depth 1.366, height 0.966+0.259*1.366=1.32. In a 100x80 box the scale
        // is 0.8*min(73.2, 60.6)=48.5 pixels per unit. The 0.01 floor avoids dividing by zero for
        // flat models.
        double projectedWidth = Math.max(0.01D, Math.abs(Math.cos(yaw)) * box.m_82362_()
                + Math.abs(Math.sin(yaw)) * box.m_82385_());
        double rotatedDepth = Math.abs(Math.sin(yaw)) * box.m_82362_()
                + Math.abs(Math.cos(yaw)) * box.m_82385_();
        double projectedHeight = Math.max(0.01D, Math.abs(Math.cos(pitch)) * box.m_82376_()
                + Math.abs(Math.sin(pitch)) * rotatedDepth);
        float scale = (float) (PREVIEW_FILL
                * Math.min(bounds.width() / projectedWidth, bounds.height() / projectedHeight)
                * previewZoom);

        // Bounds are rounded outward so the fractional edges of the box are covered; paired with
        // m_280618_ in the finally block.
        graphics.m_280588_((int) Math.floor(bounds.left), (int) Math.floor(bounds.top),
                (int) Math.ceil(bounds.right), (int) Math.ceil(bounds.bottom));
        PoseStack poseStack = graphics.m_280168_();
        poseStack.m_85836_();
        try {
            // Moves to the box center plus the pan; a pan of 0.5 shifts the model by half the box
            // width or height.
            poseStack.m_85837_((bounds.left + bounds.right) / 2.0D + previewPanX * bounds.width(),
                    (bounds.top + bounds.bottom) / 2.0D + previewPanY * bounds.height(), 512.0D);
            // Uniform scale with the Z axis negated.
            poseStack.m_252931_(new Matrix4f().scaling(scale, scale, -scale));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(previewRotationX));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(previewRotationY));
            // Applied to vertices first, this puts the model's bounding-box center at the origin,
            // so rotation turns the model about its own center.
            poseStack.m_85837_(-center.f_82479_, -center.f_82480_, -center.f_82481_);
            Lighting.m_166384_();
            RenderSystem.runAsFancy(() -> model.renderToBuffer(poseStack, graphics.m_280091_(),
                    texture, 15728880));
            graphics.m_280262_();
        } finally {
            Lighting.m_84931_();
            poseStack.m_85849_();
            graphics.m_280618_();
        }
    }

    /**
     * Converts the anchor's layout rectangle into the coordinates used for drawing and mouse input
     * by multiplying it by the viewport render scale; returns null while the box has zero size.
     */
    private PreviewBounds getPreviewBounds() {
        if (previewAnchor == null || document == null) {
            return null;
        }
        Element.DOMRect rect = previewAnchor.getBoundingClientRect();
        if (rect.width <= 0.0D || rect.height <= 0.0D) {
            return null;
        }
        double scale = document.getViewport().renderScale();
        return new PreviewBounds(rect.x * scale, rect.y * scale, (rect.x + rect.width) * scale,
                (rect.y + rect.height) * scale);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        PreviewBounds bounds = getPreviewBounds();
        // Only buttons 0 and 1 pressed inside the preview with a recipe selected start a drag; the
        // event is then claimed and the page does not receive it.
        if (selected != null && (button == 0 || button == 1) && bounds != null
                && bounds.contains(mouseX, mouseY)) {
            previewDragButton = button;
            previewAnchor.setClassName("dragging");
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button,
            double dragX, double dragY) {
        // Only the button that started a drag inside the preview is handled here; other drags go
        // to the page.
        if (button == previewDragButton) {
            if (button == 0) {
                // Button 0 rotates: each pixel of drag adds one degree, horizontal drag to the Y
                // angle and vertical drag to the X angle.
                previewRotationY = Mth.m_14177_(previewRotationY + (float) dragX);
                previewRotationX = Mth.m_14177_(previewRotationX + (float) dragY);
                return true;
            }
            PreviewBounds bounds = getPreviewBounds();
            if (button == 1 && bounds != null) {
                // Button 1 pans by drag distance as a share of box size, limited to -0.5 and 0.5;
                // a 50-pixel drag on a 100-pixel-wide box adds 0.5.
                previewPanX = Mth.m_14008_(previewPanX + dragX / bounds.width(), -0.5D, 0.5D);
                previewPanY = Mth.m_14008_(previewPanY + dragY / bounds.height(), -0.5D, 0.5D);
                return true;
            }
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Ending a drag clears the button and the "dragging" class; the release is claimed so the
        // page does not see it.
        if (button == previewDragButton) {
            previewDragButton = -1;
            if (previewAnchor != null) {
                previewAnchor.setClassName("");
            }
            return true;
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        PreviewBounds bounds = getPreviewBounds();
        // Zoom changes geometrically: one scroll step multiplies by 1.1 and one step back divides
        // by 1.1, limited to 0.25 and 4. No zoom happens while m_96637_ is true.
        if (!m_96637_() && selected != null && bounds != null && bounds.contains(mouseX, mouseY)) {
            previewZoom = Mth.m_14008_(previewZoom * Math.pow(1.1D, delta), 0.25D, 4.0D);
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    /**
     * Builds a row of a 36-size slot that cycles the accepted items, a name taken from the first
     * choice or an "unavailable" label when there are none, and an owned/required count.
     */
    private void createMaterialRow(SewingIngredient input) {
        ItemStack[] choices = input.ingredient().m_43908_();
        Element row = document.createElement("div");
        row.setClassName("material-row");

        Element slot = document.createElement("slot");
        slot.setClassName("requirement-slot");
        slot.setAttribute("size", "36");
        Element ingredient = document.createElement("ingredient");
        ingredient.setAttribute("cycle-interval", "900");
        ingredient.setTextContent(joinItemIds(choices));
        slot.appendChild(ingredient);

        Element copy = document.createElement("div");
        copy.setClassName("material-copy");
        Element name = document.createElement("div");
        name.setClassName("material-name");
        name.setTextContent(choices.length == 0
                ? Component.m_237115_("screen.sewing_machine.unavailable_material").getString()
                : choices[0].m_41786_().getString());
        copy.appendChild(name);

        Element count = document.createElement("div");
        int owned = countOwned(input);
        updateCount(count, input, owned);

        row.appendChild(slot);
        row.appendChild(copy);
        row.appendChild(count);
        materials.appendChild(row);
        // The owned count is stored so later refreshes rewrite the count only when it changes.
        materialViews.add(new MaterialView(input, count, owned));
    }

    /**
     * Item ids joined with "|", in order and without duplicates, so several choices of the same
     * item give one id; no choices gives "".
     */
    private String joinItemIds(ItemStack[] choices) {
        Set<ResourceLocation> ids = new LinkedHashSet<>();
        for (ItemStack choice : choices) {
            ids.add(BuiltInRegistries.f_257033_.m_7981_(choice.m_41720_()));
        }
        return ids.stream().map(ResourceLocation::toString)
                .reduce((left, right) -> left + "|" + right).orElse("");
    }

    /**
     * Sums the sizes of all non-empty stacks in the player's f_35974_ list that the ingredient
     * accepts; stacks outside that list are not counted.
     */
    private int countOwned(SewingIngredient input) {
        int owned = 0;
        for (ItemStack stack : menu.getPlayerInventory().f_35974_) {
            if (!stack.m_41619_() && input.ingredient().test(stack)) {
                owned += stack.m_41613_();
            }
        }
        return owned;
    }

    private void updateCount(Element count, SewingIngredient input, int owned) {
        // For example, 3 owned of 5 needed shows "3 / 5" with the "missing" class.
        count.setClassName(owned < input.count()
                ? "material-count missing"
                : "material-count");
        count.setTextContent(owned + " / " + input.count());
    }

    /**
     * Compares sizes, then each slot pair with ItemStack.m_41728_, stopping at the first
     * difference. On a change the snapshot is rebuilt from m_41777_ of every stack. An empty
     * snapshot differs from any non-empty list, so the first check reports a change.
     */
    private boolean inventoryChanged() {
        List<ItemStack> stacks = menu.getPlayerInventory().f_35974_;
        boolean changed = inventorySnapshot.size() != stacks.size();
        for (int i = 0; !changed && i < stacks.size(); i++) {
            changed = !ItemStack.m_41728_(inventorySnapshot.get(i), stacks.get(i));
        }
        if (changed) {
            inventorySnapshot.clear();
            for (ItemStack stack : stacks) {
                inventorySnapshot.add(stack.m_41777_());
            }
        }
        return changed;
    }

    /**
     * Only count elements whose number changed are rewritten and marked dirty. Craft readiness
     * comes from the recipe's planConsumption, not from the per-row numbers.
     */
    private void updateMaterialCounts() {
        for (MaterialView view : materialViews) {
            int owned = countOwned(view.input);
            if (owned != view.shownOwned) {
                updateCount(view.count, view.input, owned);
                document.markDirty(view.count, 5);
                view.shownOwned = owned;
            }
        }
        hasMaterials = selected != null
                && selected.planConsumption(menu.getPlayerInventory()) != null;
    }

    /**
     * Skips the update unless forced or slot 0 differs from the last shown stack. When the stack's
     * m_41619_ is true it shows "minecraft:air" and disables the take button.
     */
    private void updateOutput(boolean force) {
        ItemStack stack = menu.m_38853_(0).m_7993_();
        if (!force && ItemStack.m_41728_(shownOutput, stack)) {
            return;
        }
        shownOutput = stack.m_41777_();
        setText(outputItem, stack.m_41619_()
                ? "minecraft:air"
                : ItemStackExpressionCompiler.serialize(stack));
        if (outputButton != null) {
            outputButton.setDisabled(stack.m_41619_());
        }
    }

    private void updateMachineState() {
        // Ready needs a selection, the materials, and slot 0 reporting m_6657_ false; the button
        // is written only when this value changes.
        boolean ready = selected != null && hasMaterials && !menu.m_38853_(0).m_6657_();
        if (shownCraftReady != null && shownCraftReady == ready) {
            return;
        }
        shownCraftReady = ready;
        if (craftButton != null) {
            craftButton.setDisabled(!ready);
        }
    }

    /**
     * Counts and readiness are recomputed before sending, so a click never acts on state from an
     * earlier poll.
     */
    private void craft() {
        updateMaterialCounts();
        updateMachineState();
        if (Boolean.TRUE.equals(shownCraftReady)) {
            // The message carries the menu's f_38840_ and the selected recipe's id.
            Channel.CHANNEL.sendToServer(new ClientSewingAction(menu.f_38840_, selected.m_6423_()));
        }
    }

    /**
     * Acts only when the player's f_36096_ is still this menu and slot 0 reports m_6657_; it then
     * sends a QUICK_MOVE click on slot 0 and refreshes without forcing.
     */
    private void takeOutput() {
        if (f_96541_ == null || f_96541_.f_91074_ == null || f_96541_.f_91072_ == null) {
            return;
        }
        if (f_96541_.f_91074_.f_36096_ != menu || !menu.m_38853_(0).m_6657_()) {
            return;
        }
        f_96541_.f_91072_.m_171799_(menu.f_38840_, 0, 0,
                ClickType.QUICK_MOVE, f_96541_.f_91074_);
        updateOutput(false);
        updateMachineState();
    }

    private static void setText(Element element, String text) {
        if (element != null) {
            element.setTextContent(text);
        }
    }

    /**
     * Replaces the element's whole class list, so any other classes on it are lost.
     */
    private static void setHidden(Element element, boolean hidden) {
        if (element != null) {
            element.setClassName(hidden ? "empty-state hidden" : "empty-state");
        }
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        // Closes the screen when the player is missing, m_6084_ is false, m_213877_ is true, or
        // the player's f_36096_ is no longer this menu.
        if (f_96541_ == null || f_96541_.f_91074_ == null || !f_96541_.f_91074_.m_6084_()
                || f_96541_.f_91074_.m_213877_() || f_96541_.f_91074_.f_36096_ != menu) {
            m_7379_();
            return;
        }
        if (document == null) {
            return;
        }
        if (search != null) {
            // The raw box value is compared with the raw filter; whitespace-only edits still reach
            // applyFilter but stop at its normalized-query check.
            String value = search.getValue() == null ? "" : search.getValue();
            if (!filter.equals(value)) {
                applyFilter(value);
            }
        }
        // Material counts are recomputed only when the inventory changed, while output and
        // readiness are checked on every call.
        if (inventoryChanged()) {
            updateMaterialCounts();
        }
        updateOutput(false);
        updateMachineState();
    }

    @Override
    public void m_7379_() {
        // m_6915_ is called on the player only while its f_36096_ is still this menu, so a menu
        // that has already been replaced is left alone.
        if (f_96541_ != null && f_96541_.f_91074_ != null
                && f_96541_.f_91074_.f_36096_ == menu) {
            f_96541_.f_91074_.m_6915_();
        }
        super.m_7379_();
    }

    /**
     * Links a recipe to its list element and its lower-case search text.
     */
    private record RecipeEntry(SewingRecipe recipe, Element element, String searchText) {
    }

    private record PreviewBounds(double left, double top, double right, double bottom) {
        private double width() { return right - left; }
        private double height() { return bottom - top; }
        /**
         * Half-open: points on the right or bottom edge count as outside.
         */
        private boolean contains(double x, double y) {
            return x >= left && x < right && y >= top && y < bottom;
        }
    }

    /**
     * Mutable holder for one material row; shownOwned is the number currently written into count.
     */
    private static final class MaterialView {
        private final SewingIngredient input;
        private final Element count;
        private int shownOwned;

        private MaterialView(SewingIngredient input, Element count, int shownOwned) {
            this.input = input;
            this.count = count;
            this.shownOwned = shownOwned;
        }
    }
}
